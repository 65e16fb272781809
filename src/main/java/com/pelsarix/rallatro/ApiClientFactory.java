/*
 * Builds an AdsHistoryRepository for Dagger by passing a SmartAddApi and a lazily resolved
 * ApiRequestHelper to AppModule.INSTANCE.provideAdsHistoryRepository. get() takes its arguments
 * from the two stored providers, while provideApiClient accepts ready-made arguments and can be
 * called directly.
 */
package com.pelsarix.rallatro;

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

import app.data.repository.AdsHistoryRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiClientFactory implements Factory<AdsHistoryRepository> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> clientProvider;

  public ApiClientFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> clientProvider) {
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AdsHistoryRepository get() {
    // The API is resolved immediately. The helper is wrapped by DoubleCheck.lazy, so its provider
    // runs at most once, on the first Lazy.get(). Nothing is cached here, so each get() asks the
    // module for a new result.
    return provideApiClient(apiProvider.get(), DoubleCheck.lazy(clientProvider));
  }

  public static ApiClientFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> clientProvider) {
    return new ApiClientFactory(apiProvider, clientProvider);
  }

  public static AdsHistoryRepository provideApiClient(SmartAddApi api,
      Lazy<ApiRequestHelper> client) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of letting null be injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdsHistoryRepository(api, client));
  }
}
