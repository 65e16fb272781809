/*
 * Supplies BaseForegroundServiceUtils by combining four repositories: the screen-unlock
 * foreground-service repository, the user repository, the configuration repository and the ad-view
 * trigger events repository. Construction only stores the providers; get() resolves them and
 * passes them through the static provide() to
 * AppModule.INSTANCE.provideBaseForegroundServiceUtils, whose result must not be null.
 * RallaTroConfigurationRepository also feeds other factories in this package, so whether they
 * share one instance depends on the component's binding for it.
 */
package com.pelsarix.rallatro;

import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;

import app.data.repository.AdViewTriggerEventsRepository;
import app.data.repository.ScreenUnlockForegroundServiceRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory: each get() asks all four providers and builds a new BaseForegroundServiceUtils
 * through AppModule.INSTANCE.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseForegroundServiceUtilsFactory implements Factory<BaseForegroundServiceUtils> {
  // Each field keeps the Provider rather than an instance, so no repository is built until get()
  // runs.
  private final Provider<ScreenUnlockForegroundServiceRepository> screenUnlockForegroundServiceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  private final Provider<AdViewTriggerEventsRepository> adViewTriggerEventsRepositoryProvider;

  // Takes the four providers in the same order as provide() takes their values; the constructor
  // itself calls none of them.
  public BaseForegroundServiceUtilsFactory(
      Provider<ScreenUnlockForegroundServiceRepository> screenUnlockForegroundServiceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<AdViewTriggerEventsRepository> adViewTriggerEventsRepositoryProvider) {
    this.screenUnlockForegroundServiceRepositoryProvider = screenUnlockForegroundServiceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
    this.adViewTriggerEventsRepositoryProvider = adViewTriggerEventsRepositoryProvider;
  }

  @Override
  public BaseForegroundServiceUtils get() {
    // Providers are called in field order, screen-unlock first, and an exception from any of them
    // stops the call before the module method runs.
    return provide(screenUnlockForegroundServiceRepositoryProvider.get(), userRepositoryProvider.get(), rallaTroConfigurationRepositoryProvider.get(), adViewTriggerEventsRepositoryProvider.get());
  }

  // Returns a new factory each time; unlike the no-argument factories, there is no shared
  // instance, because each one holds its own providers.
  public static BaseForegroundServiceUtilsFactory create(
      Provider<ScreenUnlockForegroundServiceRepository> screenUnlockForegroundServiceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<AdViewTriggerEventsRepository> adViewTriggerEventsRepositoryProvider) {
    return new BaseForegroundServiceUtilsFactory(screenUnlockForegroundServiceRepositoryProvider, userRepositoryProvider, rallaTroConfigurationRepositoryProvider, adViewTriggerEventsRepositoryProvider);
  }

  // Parameters must stay in the module method's order. The third, apiRetrievedPrefs, carries the
  // RallaTroConfigurationRepository.
  public static BaseForegroundServiceUtils provide(
      ScreenUnlockForegroundServiceRepository screenUnlockForegroundServiceRepository,
      UserRepository userRepository, RallaTroConfigurationRepository apiRetrievedPrefs,
      AdViewTriggerEventsRepository adViewTriggerEventsRepository) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // service code.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseForegroundServiceUtils(screenUnlockForegroundServiceRepository, userRepository, apiRetrievedPrefs, adViewTriggerEventsRepository));
  }
}
