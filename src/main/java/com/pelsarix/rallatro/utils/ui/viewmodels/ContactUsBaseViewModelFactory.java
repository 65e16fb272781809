/*
 * Wires ContactUsBaseViewModel to its single configuration dependency for Dagger. create() or the
 * constructor keeps the provider, and get() resolves it and delegates to newInstance().
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.data.repository.RallaTroConfigurationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates ContactUsBaseViewModel from one RallaTroConfigurationRepository provider. The provider is
 * asked again on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactUsBaseViewModelFactory implements Factory<ContactUsBaseViewModel> {
  private final Provider<RallaTroConfigurationRepository> configurationRepository;

  public ContactUsBaseViewModelFactory(
      Provider<RallaTroConfigurationRepository> configurationRepository) {
    // The provider is kept unresolved here, so it is first called inside get().
    this.configurationRepository = configurationRepository;
  }

  @Override
  public ContactUsBaseViewModel get() {
    return newInstance(configurationRepository.get());
  }

  public static ContactUsBaseViewModelFactory create(
      Provider<RallaTroConfigurationRepository> configurationRepository) {
    // Same result as calling the constructor directly.
    return new ContactUsBaseViewModelFactory(configurationRepository);
  }

  public static ContactUsBaseViewModel newInstance(
      RallaTroConfigurationRepository configurationRepository) {
    // Skips the provider and builds the view model from an instance the caller already has.
    return new ContactUsBaseViewModel(configurationRepository);
  }
}
