/*
 * Supplies the data-layer RegistrationEventsRepository via
 * AppModule.INSTANCE.provideRegistrationEventsRepository, using a SmartAddApi resolved eagerly and
 * an ApiRequestHelper resolved on demand through a Lazy.
 */
package com.pelsarix.rallatro;

import com.pelsarix.rallatro.utils.data.api.SmartAddApi;
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper;

import app.data.repository.RegistrationEventsRepository;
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
public final class RegistrationEventsRepositoryFactory implements Factory<RegistrationEventsRepository> {
  private final Provider<SmartAddApi> apiProvider;

  // This factory only wraps this provider and never calls it; the Lazy built in get() decides when
  // it is called.
  private final Provider<ApiRequestHelper> lazyConfigProvider;

  public RegistrationEventsRepositoryFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> lazyConfigProvider) {
    this.apiProvider = apiProvider;
    this.lazyConfigProvider = lazyConfigProvider;
  }

  @Override
  public RegistrationEventsRepository get() {
    // DoubleCheck.lazy delays the helper lookup until the repository first calls get() on it, and
    // returns that same value afterwards; the api provider is called now.
    return provide(apiProvider.get(), DoubleCheck.lazy(lazyConfigProvider));
  }

  public static RegistrationEventsRepositoryFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> lazyConfigProvider) {
    return new RegistrationEventsRepositoryFactory(apiProvider, lazyConfigProvider);
  }

  public static RegistrationEventsRepository provide(SmartAddApi api,
      Lazy<ApiRequestHelper> lazyConfig) {
    // A null module result is converted into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRegistrationEventsRepository(api, lazyConfig));
  }
}
