/*
 * Dagger-generated factory for app.data's ActiveNotificationsRepository. Each get takes a fresh
 * SmartAddApi from its provider, wraps the ApiRequestHelper provider in a Lazy, and passes both to
 * AppModule.provideActiveNotificationsRepository. A null result from the module raises an error
 * instead of being injected.
 */
package com.pelsarix.rallatro;

import app.data.repository.ActiveNotificationsRepository;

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
public final class ApiUtilsClientFactory implements Factory<ActiveNotificationsRepository> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> utilsProvider;

  public ApiUtilsClientFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> utilsProvider) {
    this.apiProvider = apiProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public ActiveNotificationsRepository get() {
    // DoubleCheck.lazy defers asking for ApiRequestHelper until the repository calls Lazy.get,
    // then caches it inside that Lazy. Each call to get builds a new repository with its own Lazy.
    return provideClient(apiProvider.get(), DoubleCheck.lazy(utilsProvider));
  }

  public static ApiUtilsClientFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> utilsProvider) {
    return new ApiUtilsClientFactory(apiProvider, utilsProvider);
  }

  public static ActiveNotificationsRepository provideClient(SmartAddApi api,
      Lazy<ApiRequestHelper> utils) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideActiveNotificationsRepository(api, utils));
  }
}
