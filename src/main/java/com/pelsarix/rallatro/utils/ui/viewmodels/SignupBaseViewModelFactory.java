package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.rallatro.repository.ConfigurationRepository;
import logic.RegistrationEventsLogic;
import logic.UserLogic;
import app.data.repository.CountryCodeRepository;
import app.data.repository.RegistrationEventsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() builds a new SignupBaseViewModel from seven dependencies requested again; no scope is
 * set.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignupBaseViewModelFactory implements Factory<SignupBaseViewModel> {
  private final Provider<RegistrationEventsLogic> firstProvider;

  private final Provider<RegistrationEventsRepository> secondProvider;

  private final Provider<UserLogic> thirdProvider;

  private final Provider<UserRepository> fourthProvider;

  private final Provider<RallaTroConfigurationRepository> fifthProvider;

  private final Provider<ConfigurationRepository> sixthProvider;

  private final Provider<CountryCodeRepository> seventhProvider;

  /**
   * Field order follows newInstance: the fifth is RallaTroConfigurationRepository and the sixth is
   * ConfigurationRepository. The two types differ, so swapping them fails to compile instead of
   * wiring the wrong object.
   */
  public SignupBaseViewModelFactory(Provider<RegistrationEventsLogic> firstProvider,
      Provider<RegistrationEventsRepository> secondProvider,
      Provider<UserLogic> thirdProvider,
      Provider<UserRepository> fourthProvider,
      Provider<RallaTroConfigurationRepository> fifthProvider,
      Provider<ConfigurationRepository> sixthProvider,
      Provider<CountryCodeRepository> seventhProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  @Override
  public SignupBaseViewModel get() {
    // Calls get() once on each provider per call, and nothing is cached between calls.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get());
  }

  /**
   * Returns a new factory on every call. Unlike the key factories there is no shared instance,
   * because each factory holds its own providers.
   */
  public static SignupBaseViewModelFactory create(
      Provider<RegistrationEventsLogic> firstProvider,
      Provider<RegistrationEventsRepository> secondProvider,
      Provider<UserLogic> thirdProvider,
      Provider<UserRepository> fourthProvider,
      Provider<RallaTroConfigurationRepository> fifthProvider,
      Provider<ConfigurationRepository> sixthProvider,
      Provider<CountryCodeRepository> seventhProvider) {
    return new SignupBaseViewModelFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider);
  }

  /**
   * Parameter order must match the SignupBaseViewModel constructor exactly.
   */
  public static SignupBaseViewModel newInstance(
      RegistrationEventsLogic registrationEventsLogic,
      RegistrationEventsRepository registrationEventsRepository,
      UserLogic userLogic, UserRepository userRepository,
      RallaTroConfigurationRepository configurationRallaTroRepository,
      ConfigurationRepository configurationRallaTroLogic,
      CountryCodeRepository countryCodeRepository) {
    return new SignupBaseViewModel(registrationEventsLogic, registrationEventsRepository, userLogic, userRepository, configurationRallaTroRepository, configurationRallaTroLogic, countryCodeRepository);
  }
}
