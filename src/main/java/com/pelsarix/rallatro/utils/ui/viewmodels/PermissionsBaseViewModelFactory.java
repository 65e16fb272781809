package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.data.repository.PermissionsHistoryRepository;
import app.data.repository.RegistrationEventsRepository;
import app.rallatro.repository.AdViewTriggerRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates PermissionsBaseViewModel from four providers. Each get() resolves all of them again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionsBaseViewModelFactory implements Factory<PermissionsBaseViewModel> {
  // Fully qualified because the simple name RegistrationEventsRepository already refers to the
  // imported data type.
  private final Provider<logic.RegistrationEventsRepository> registrationEventsLogic;

  private final Provider<RegistrationEventsRepository> registrationEventsRepository;

  private final Provider<AdViewTriggerRepository> adViewTriggerEventsLogic;

  private final Provider<PermissionsHistoryRepository> permissionHistoryRepository;

  public PermissionsBaseViewModelFactory(
      Provider<logic.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository,
      Provider<AdViewTriggerRepository> adViewTriggerEventsLogic,
      Provider<PermissionsHistoryRepository> permissionHistoryRepository) {
    this.registrationEventsLogic = registrationEventsLogic;
    this.registrationEventsRepository = registrationEventsRepository;
    this.adViewTriggerEventsLogic = adViewTriggerEventsLogic;
    this.permissionHistoryRepository = permissionHistoryRepository;
  }

  @Override
  public PermissionsBaseViewModel get() {
    // Providers resolve left to right, in the view model constructor's parameter order.
    return newInstance(registrationEventsLogic.get(), registrationEventsRepository.get(), adViewTriggerEventsLogic.get(), permissionHistoryRepository.get());
  }

  public static PermissionsBaseViewModelFactory create(
      Provider<logic.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository,
      Provider<AdViewTriggerRepository> adViewTriggerEventsLogic,
      Provider<PermissionsHistoryRepository> permissionHistoryRepository) {
    return new PermissionsBaseViewModelFactory(registrationEventsLogic, registrationEventsRepository, adViewTriggerEventsLogic, permissionHistoryRepository);
  }

  // Builds the view model from ready instances, skipping the providers.
  public static PermissionsBaseViewModel newInstance(
      logic.RegistrationEventsRepository registrationEventsLogic,
      RegistrationEventsRepository registrationEventsRepository,
      AdViewTriggerRepository adViewTriggerEventsLogic,
      PermissionsHistoryRepository permissionHistoryRepository) {
    return new PermissionsBaseViewModel(registrationEventsLogic, registrationEventsRepository, adViewTriggerEventsLogic, permissionHistoryRepository);
  }
}
