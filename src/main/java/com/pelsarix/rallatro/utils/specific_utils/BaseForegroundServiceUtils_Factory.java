/*
 * Supplies BaseForegroundServiceUtils objects to Dagger from four repository providers. get()
 * reads each provider once, in the order screen-unlock foreground service, user, configuration and
 * ad-view trigger events, and passes the values to newInstance, which calls the constructor with
 * those four arguments in that same order. create() is the static entry point that wraps the
 * providers, and newInstance can also be called directly by code that already holds the
 * repositories.
 */
package com.pelsarix.rallatro.utils.specific_utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.AdViewTriggerEventsRepository;
import app.data.repository.ScreenUnlockForegroundServiceRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseForegroundServiceUtils_Factory implements Factory<BaseForegroundServiceUtils> {
  private final Provider<ScreenUnlockForegroundServiceRepository> screenUnlockForegroundServiceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The name reverses the type's words but holds the RallaTroConfigurationRepository provider.
   */
  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider;

  private final Provider<AdViewTriggerEventsRepository> adViewTriggerEventsRepositoryProvider;

  /**
   * Takes providers rather than instances, so each repository is resolved only when get() runs.
   */
  public BaseForegroundServiceUtils_Factory(
      Provider<ScreenUnlockForegroundServiceRepository> screenUnlockForegroundServiceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<AdViewTriggerEventsRepository> adViewTriggerEventsRepositoryProvider) {
    this.screenUnlockForegroundServiceRepositoryProvider = screenUnlockForegroundServiceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configurationRallaTroRepositoryProvider = configurationRallaTroRepositoryProvider;
    this.adViewTriggerEventsRepositoryProvider = adViewTriggerEventsRepositoryProvider;
  }

  @Override
  public BaseForegroundServiceUtils get() {
    // Nothing is cached here: each get() builds a new BaseForegroundServiceUtils and asks every
    // provider again, so any sharing of repositories depends on how those providers are scoped.
    return newInstance(screenUnlockForegroundServiceRepositoryProvider.get(), userRepositoryProvider.get(), configurationRallaTroRepositoryProvider.get(), adViewTriggerEventsRepositoryProvider.get());
  }

  public static BaseForegroundServiceUtils_Factory create(
      Provider<ScreenUnlockForegroundServiceRepository> screenUnlockForegroundServiceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<AdViewTriggerEventsRepository> adViewTriggerEventsRepositoryProvider) {
    return new BaseForegroundServiceUtils_Factory(screenUnlockForegroundServiceRepositoryProvider, userRepositoryProvider, configurationRallaTroRepositoryProvider, adViewTriggerEventsRepositoryProvider);
  }

  public static BaseForegroundServiceUtils newInstance(
      ScreenUnlockForegroundServiceRepository screenUnlockForegroundServiceRepository,
      UserRepository userRepository, RallaTroConfigurationRepository configurationRallaTroRepository,
      AdViewTriggerEventsRepository adViewTriggerEventsRepository) {
    // Passes all four repositories straight to the constructor by position; because the four types
    // differ, swapping two arguments would fail to compile rather than mix them up.
    return new BaseForegroundServiceUtils(screenUnlockForegroundServiceRepository, userRepository, configurationRallaTroRepository, adViewTriggerEventsRepository);
  }
}
