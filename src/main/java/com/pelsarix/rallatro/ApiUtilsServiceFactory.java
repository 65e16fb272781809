/*
 * Dagger-generated factory for InternetAndDownloadService, built by
 * AppModule.provideGenericRepository from a SmartAddApi and a Lazy ApiRequestHelper. A null result
 * is rejected.
 */
package com.pelsarix.rallatro;

import app.data.repository.InternetAndDownloadService;

import com.pelsarix.rallatro.utils.data.api.SmartAddApi;
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiUtilsServiceFactory implements Factory<InternetAndDownloadService> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> utilsProvider;

  public ApiUtilsServiceFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> utilsProvider) {
    this.apiProvider = apiProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public InternetAndDownloadService get() {
    // Only SmartAddApi is resolved now. ApiRequestHelper is requested on the first Lazy.get and
    // then cached in that Lazy, and each call to get creates a fresh Lazy and service.
    return provideService(apiProvider.get(), DoubleCheck.lazy(utilsProvider));
  }

  public static ApiUtilsServiceFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> utilsProvider) {
    return new ApiUtilsServiceFactory(apiProvider, utilsProvider);
  }

  public static InternetAndDownloadService provideService(SmartAddApi api,
      Lazy<ApiRequestHelper> utils) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGenericRepository(api, utils));
  }
}
