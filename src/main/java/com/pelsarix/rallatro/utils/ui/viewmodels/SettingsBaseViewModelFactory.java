package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.data.repository.RegistrationEventsRepository;
import app.data.repository.UserRepository;
import app.rallatro.repository.AdsFileManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds SettingsBaseViewModel from five providers. Each one is resolved again on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsBaseViewModelFactory implements Factory<SettingsBaseViewModel> {
  private final Provider<UserRepository> userRepository;

  // Both logic types are written with their package, because the imported data types already hold
  // the simple names UserRepository and RegistrationEventsRepository.
  private final Provider<logic.UserRepository> userLogic;

  private final Provider<logic.RegistrationEventsRepository> registrationEventsLogic;

  private final Provider<RegistrationEventsRepository> registrationEventsRepository;

  private final Provider<AdsFileManager> adsLogic;

  public SettingsBaseViewModelFactory(Provider<UserRepository> userRepository,
      Provider<logic.UserRepository> userLogic,
      Provider<logic.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository,
      Provider<AdsFileManager> adsLogic) {
    this.userRepository = userRepository;
    this.userLogic = userLogic;
    this.registrationEventsLogic = registrationEventsLogic;
    this.registrationEventsRepository = registrationEventsRepository;
    this.adsLogic = adsLogic;
  }

  @Override
  public SettingsBaseViewModel get() {
    // Arguments resolve left to right, in the view model constructor's parameter order.
    return newInstance(userRepository.get(), userLogic.get(), registrationEventsLogic.get(), registrationEventsRepository.get(), adsLogic.get());
  }

  public static SettingsBaseViewModelFactory create(Provider<UserRepository> userRepository,
      Provider<logic.UserRepository> userLogic,
      Provider<logic.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository,
      Provider<AdsFileManager> adsLogic) {
    return new SettingsBaseViewModelFactory(userRepository, userLogic, registrationEventsLogic, registrationEventsRepository, adsLogic);
  }

  // Builds the view model from instances the caller already holds, without any provider.
  public static SettingsBaseViewModel newInstance(UserRepository userRepository,
      logic.UserRepository userLogic,
      logic.RegistrationEventsRepository registrationEventsLogic,
      RegistrationEventsRepository registrationEventsRepository, AdsFileManager adsLogic) {
    return new SettingsBaseViewModel(userRepository, userLogic, registrationEventsLogic, registrationEventsRepository, adsLogic);
  }
}
