/*
 * Produces the RallaTroConfigurationRepository that many factories in this package depend on, by
 * calling AppModule.INSTANCE.provideConfigurationRallaTroRepository with a SmartAddApi and a Lazy
 * ApiRequestHelper.
 */
package com.pelsarix.rallatro;

import com.pelsarix.rallatro.utils.data.api.SmartAddApi;
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper;

import app.data.repository.RallaTroConfigurationRepository;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() makes a new RallaTroConfigurationRepository. Several other factories here
 * take this type, so whether they share one depends on the provider they are given.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RallaTroConfigurationRepositoryFactory implements Factory<RallaTroConfigurationRepository> {
  private final Provider<SmartAddApi> apiProvider;

  // Kept as a plain Provider; the Lazy around it is made at call time, not at construction.
  private final Provider<ApiRequestHelper> lazyConfigProvider;

  public RallaTroConfigurationRepositoryFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> lazyConfigProvider) {
    this.apiProvider = apiProvider;
    this.lazyConfigProvider = lazyConfigProvider;
  }

  @Override
  public RallaTroConfigurationRepository get() {
    // lazyConfigProvider is passed through DoubleCheck.lazy, so the helper is fetched only when
    // the repository first needs it and is then cached for that Lazy; the api is fetched
    // immediately.
    return provide(apiProvider.get(), DoubleCheck.lazy(lazyConfigProvider));
  }

  public static RallaTroConfigurationRepositoryFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> lazyConfigProvider) {
    return new RallaTroConfigurationRepositoryFactory(apiProvider, lazyConfigProvider);
  }

  public static RallaTroConfigurationRepository provide(SmartAddApi api,
      Lazy<ApiRequestHelper> lazyConfig) {
    // The check throws NullPointerException on a null module result, so no null configuration
    // repository reaches the factories that consume this type.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigurationRallaTroRepository(api, lazyConfig));
  }
}
