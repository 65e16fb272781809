package com.pelsarix.rallatro.utils.ui.viewmodels;

import logic.RegistrationEventsLogic;
import app.data.repository.RegistrationEventsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() returns a new TermsBaseViewModel, so two calls never share one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsBaseViewModelFactory implements Factory<TermsBaseViewModel> {
  private final Provider<RegistrationEventsLogic> registrationEventsLogicProvider;

  private final Provider<RegistrationEventsRepository> defaultRegistrationEventsRepositoryProvider;

  public TermsBaseViewModelFactory(
      Provider<RegistrationEventsLogic> registrationEventsLogicProvider,
      Provider<RegistrationEventsRepository> defaultRegistrationEventsRepositoryProvider) {
    this.registrationEventsLogicProvider = registrationEventsLogicProvider;
    this.defaultRegistrationEventsRepositoryProvider = defaultRegistrationEventsRepositoryProvider;
  }

  @Override
  public TermsBaseViewModel get() {
    // Both providers are queried only here, not when the factory is built, so a missing or failing
    // dependency shows up on the first get().
    return newInstance(registrationEventsLogicProvider.get(), defaultRegistrationEventsRepositoryProvider.get());
  }

  public static TermsBaseViewModelFactory create(
      Provider<RegistrationEventsLogic> registrationEventsLogicProvider,
      Provider<RegistrationEventsRepository> defaultRegistrationEventsRepositoryProvider) {
    return new TermsBaseViewModelFactory(registrationEventsLogicProvider, defaultRegistrationEventsRepositoryProvider);
  }

  /**
   * Builds directly from dependencies already in hand, without going through providers.
   */
  public static TermsBaseViewModel newInstance(
      RegistrationEventsLogic registrationEventsLogic,
      RegistrationEventsRepository defaultRegistrationEventsRepository) {
    return new TermsBaseViewModel(registrationEventsLogic, defaultRegistrationEventsRepository);
  }
}
