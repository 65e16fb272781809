package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.rallatro.repository.ConfigurationRepository;
import logic.RegistrationEventsLogic;
import app.data.repository.RegistrationEventsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() asks all five providers again and returns a new FinishInfoIntroBaseViewModel; no
 * scope is set.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FinishInfoIntroBaseViewModelFactory implements Factory<FinishInfoIntroBaseViewModel> {
  private final Provider<RegistrationEventsLogic> firstProvider;

  private final Provider<RegistrationEventsRepository> secondProvider;

  private final Provider<RallaTroConfigurationRepository> thirdProvider;

  private final Provider<ConfigurationRepository> fourthProvider;

  private final Provider<UserRepository> fifthProvider;

  /**
   * Same order as newInstance: the third is RallaTroConfigurationRepository and the fourth is
   * ConfigurationRepository. InterestsBaseViewModelFactory takes these two in the opposite order.
   */
  public FinishInfoIntroBaseViewModelFactory(Provider<RegistrationEventsLogic> firstProvider,
      Provider<RegistrationEventsRepository> secondProvider,
      Provider<RallaTroConfigurationRepository> thirdProvider,
      Provider<ConfigurationRepository> fourthProvider,
      Provider<UserRepository> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public FinishInfoIntroBaseViewModel get() {
    // Arguments are resolved left to right. If a provider throws, construction stops before the
    // later providers are asked.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static FinishInfoIntroBaseViewModelFactory create(
      Provider<RegistrationEventsLogic> firstProvider,
      Provider<RegistrationEventsRepository> secondProvider,
      Provider<RallaTroConfigurationRepository> thirdProvider,
      Provider<ConfigurationRepository> fourthProvider,
      Provider<UserRepository> fifthProvider) {
    return new FinishInfoIntroBaseViewModelFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * Parameter order must match the FinishInfoIntroBaseViewModel constructor.
   */
  public static FinishInfoIntroBaseViewModel newInstance(
      RegistrationEventsLogic registrationEventsLogic,
      RegistrationEventsRepository registrationEventsRepository,
      RallaTroConfigurationRepository configurationRallaTroRepository,
      ConfigurationRepository configurationRallaTroLogic,
      UserRepository userRepository) {
    return new FinishInfoIntroBaseViewModel(registrationEventsLogic, registrationEventsRepository, configurationRallaTroRepository, configurationRallaTroLogic, userRepository);
  }
}
