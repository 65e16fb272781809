package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.data.repository.AdGroupRepository;
import app.data.repository.CitiesService;
import app.data.repository.InterestsService;
import app.data.repository.InternetAndDownloadService;
import app.data.repository.ReferralInvitationService;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import app.rallatro.repository.AdViewTriggerRepository;
import app.rallatro.repository.AdsFileManager;
import app.rallatro.repository.ConfigurationRepository;
import app.rallatro.repository.UserActionEventsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds AccountBaseViewModel from twelve providers. Every get() asks each provider again, so
 * unscoped dependencies are new instances for each view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountBaseViewModelFactory implements Factory<AccountBaseViewModel> {
  // The simple name UserRepository means the imported app.data.repository.UserRepository. The next field is a
  // different type from package logic.
  private final Provider<UserRepository> userRepository;

  // Fully qualified because the simple name UserRepository is already taken by the app.data.repository import.
  private final Provider<logic.UserRepository> userLogic;

  private final Provider<AdsFileManager> adsLogic;

  private final Provider<ConfigurationRepository> configurationRallaTroLogic;

  private final Provider<RallaTroConfigurationRepository> configurationRepository;

  private final Provider<AdGroupRepository> adGroupRepository;

  private final Provider<UserActionEventsRepository> userActionEventsLogic;

  private final Provider<AdViewTriggerRepository> adViewTriggerEventsLogic;

  private final Provider<CitiesService> citiesService;

  private final Provider<InterestsService> interestsService;

  private final Provider<InternetAndDownloadService> genericRepository;

  private final Provider<ReferralInvitationService> referralRepository;

  // Only stores the providers. No dependency is constructed until get() runs.
  public AccountBaseViewModelFactory(Provider<UserRepository> userRepository,
      Provider<logic.UserRepository> userLogic,
      Provider<AdsFileManager> adsLogic,
      Provider<ConfigurationRepository> configurationRallaTroLogic,
      Provider<RallaTroConfigurationRepository> configurationRepository,
      Provider<AdGroupRepository> adGroupRepository,
      Provider<UserActionEventsRepository> userActionEventsLogic,
      Provider<AdViewTriggerRepository> adViewTriggerEventsLogic,
      Provider<CitiesService> citiesService,
      Provider<InterestsService> interestsService,
      Provider<InternetAndDownloadService> genericRepository,
      Provider<ReferralInvitationService> referralRepository) {
    this.userRepository = userRepository;
    this.userLogic = userLogic;
    this.adsLogic = adsLogic;
    this.configurationRallaTroLogic = configurationRallaTroLogic;
    this.configurationRepository = configurationRepository;
    this.adGroupRepository = adGroupRepository;
    this.userActionEventsLogic = userActionEventsLogic;
    this.adViewTriggerEventsLogic = adViewTriggerEventsLogic;
    this.citiesService = citiesService;
    this.interestsService = interestsService;
    this.genericRepository = genericRepository;
    this.referralRepository = referralRepository;
  }

  @Override
  public AccountBaseViewModel get() {
    // Java evaluates these calls left to right, so dependencies with side effects in construction
    // are created in this order. The order matches the view model constructor's parameters.
    return newInstance(userRepository.get(), userLogic.get(), adsLogic.get(), configurationRallaTroLogic.get(), configurationRepository.get(), adGroupRepository.get(), userActionEventsLogic.get(), adViewTriggerEventsLogic.get(), citiesService.get(), interestsService.get(), genericRepository.get(), referralRepository.get());
  }

  // Static equivalent of the constructor, taking the same twelve providers in the same order.
  public static AccountBaseViewModelFactory create(Provider<UserRepository> userRepository,
      Provider<logic.UserRepository> userLogic,
      Provider<AdsFileManager> adsLogic,
      Provider<ConfigurationRepository> configurationRallaTroLogic,
      Provider<RallaTroConfigurationRepository> configurationRepository,
      Provider<AdGroupRepository> adGroupRepository,
      Provider<UserActionEventsRepository> userActionEventsLogic,
      Provider<AdViewTriggerRepository> adViewTriggerEventsLogic,
      Provider<CitiesService> citiesService,
      Provider<InterestsService> interestsService,
      Provider<InternetAndDownloadService> genericRepository,
      Provider<ReferralInvitationService> referralRepository) {
    return new AccountBaseViewModelFactory(userRepository, userLogic, adsLogic, configurationRallaTroLogic, configurationRepository, adGroupRepository, userActionEventsLogic, adViewTriggerEventsLogic, citiesService, interestsService, genericRepository, referralRepository);
  }

  // Builds the view model from instances the caller already holds, without any provider. No null
  // checks are made here.
  public static AccountBaseViewModel newInstance(UserRepository userRepository,
      logic.UserRepository userLogic, AdsFileManager adsLogic,
      ConfigurationRepository configurationRallaTroLogic, RallaTroConfigurationRepository configurationRepository,
      AdGroupRepository adGroupRepository, UserActionEventsRepository userActionEventsLogic,
      AdViewTriggerRepository adViewTriggerEventsLogic, CitiesService citiesService,
      InterestsService interestsService, InternetAndDownloadService genericRepository,
      ReferralInvitationService referralRepository) {
    return new AccountBaseViewModel(userRepository, userLogic, adsLogic, configurationRallaTroLogic, configurationRepository, adGroupRepository, userActionEventsLogic, adViewTriggerEventsLogic, citiesService, interestsService, genericRepository, referralRepository);
  }
}
