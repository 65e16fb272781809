package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.rallatro.repository.ConfigurationRepository;
import logic.UserLogic;
import app.data.repository.InterestsService;
import app.data.repository.InternetAndDownloadService;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() resolves all six providers and builds a new InterestsBaseViewModel; no scope is set.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterestsBaseViewModelFactory implements Factory<InterestsBaseViewModel> {
  private final Provider<UserRepository> firstProvider;

  private final Provider<UserLogic> secondProvider;

  private final Provider<ConfigurationRepository> thirdProvider;

  private final Provider<RallaTroConfigurationRepository> fourthProvider;

  private final Provider<InterestsService> fifthProvider;

  private final Provider<InternetAndDownloadService> sixthProvider;

  /**
   * The third is ConfigurationRepository and the fourth is RallaTroConfigurationRepository, the
   * reverse of FinishInfoIntroBaseViewModelFactory. Because the types differ, a swap will not
   * compile.
   */
  public InterestsBaseViewModelFactory(Provider<UserRepository> firstProvider,
      Provider<UserLogic> secondProvider,
      Provider<ConfigurationRepository> thirdProvider,
      Provider<RallaTroConfigurationRepository> fourthProvider,
      Provider<InterestsService> fifthProvider,
      Provider<InternetAndDownloadService> sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  @Override
  public InterestsBaseViewModel get() {
    // Calls get() once on each provider per call, in constructor order.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }

  public static InterestsBaseViewModelFactory create(Provider<UserRepository> firstProvider,
      Provider<UserLogic> secondProvider,
      Provider<ConfigurationRepository> thirdProvider,
      Provider<RallaTroConfigurationRepository> fourthProvider,
      Provider<InterestsService> fifthProvider,
      Provider<InternetAndDownloadService> sixthProvider) {
    return new InterestsBaseViewModelFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  /**
   * Parameter order must match the InterestsBaseViewModel constructor.
   */
  public static InterestsBaseViewModel newInstance(UserRepository userRepository,
      UserLogic userLogic,
      ConfigurationRepository configurationRallaTroLogic,
      RallaTroConfigurationRepository configurationRallaTroRepository,
      InterestsService interestsRepository, InternetAndDownloadService genericRepository) {
    return new InterestsBaseViewModel(userRepository, userLogic, configurationRallaTroLogic, configurationRallaTroRepository, interestsRepository, genericRepository);
  }
}
