/*
 * Supplies a CitiesService from AppModule.INSTANCE.provideCitiesRepository, given a SmartAddApi
 * fetched eagerly and an ApiRequestHelper deferred behind a Lazy; create() makes a new factory
 * holding both providers.
 */
package com.pelsarix.rallatro;

import com.pelsarix.rallatro.utils.data.api.SmartAddApi;
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper;

import app.data.repository.CitiesService;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CitiesServiceFactory implements Factory<CitiesService> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> lazyConfigProvider;

  public CitiesServiceFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> lazyConfigProvider) {
    this.apiProvider = apiProvider;
    this.lazyConfigProvider = lazyConfigProvider;
  }

  @Override
  public CitiesService get() {
    // The helper provider is not called here; the Lazy calls it on its first get() and then
    // returns the cached value, while apiProvider is called immediately.
    return provide(apiProvider.get(), DoubleCheck.lazy(lazyConfigProvider));
  }

  public static CitiesServiceFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> lazyConfigProvider) {
    return new CitiesServiceFactory(apiProvider, lazyConfigProvider);
  }

  public static CitiesService provide(SmartAddApi api, Lazy<ApiRequestHelper> lazyConfig) {
    // A null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCitiesRepository(api, lazyConfig));
  }
}
