/*
 * Creates BonusBaseViewModel instances from three providers. The constructor or create() stores
 * them. Then get() resolves each provider in field order and passes the results to newInstance(),
 * which calls the view model constructor. Nothing is cached, so each get() returns a new view
 * model.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.data.repository.RallaTroConfigurationRepository;
import app.rallatro.repository.ConfigurationRepository;
import app.rallatro.repository.VoucherRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BonusBaseViewModelFactory implements Factory<BonusBaseViewModel> {
  // RallaTroConfigurationRepository and ConfigurationRepository are distinct types from different
  // packages. get() passes them in this field order.
  private final Provider<RallaTroConfigurationRepository> configurationRepository;

  private final Provider<ConfigurationRepository> configurationRallaTroLogic;

  // Despite its name, this holds a VoucherRepository provider, and its value is passed third.
  private final Provider<VoucherRepository> userEligibilityLogic;

  public BonusBaseViewModelFactory(
      Provider<RallaTroConfigurationRepository> configurationRepository,
      Provider<ConfigurationRepository> configurationRallaTroLogic,
      Provider<VoucherRepository> userEligibilityLogic) {
    this.configurationRepository = configurationRepository;
    this.configurationRallaTroLogic = configurationRallaTroLogic;
    this.userEligibilityLogic = userEligibilityLogic;
  }

  @Override
  public BonusBaseViewModel get() {
    // Resolves the three providers left to right on every call. An exception from any of them
    // stops construction before newInstance() runs.
    return newInstance(configurationRepository.get(), configurationRallaTroLogic.get(), userEligibilityLogic.get());
  }

  public static BonusBaseViewModelFactory create(
      Provider<RallaTroConfigurationRepository> configurationRepository,
      Provider<ConfigurationRepository> configurationRallaTroLogic,
      Provider<VoucherRepository> userEligibilityLogic) {
    return new BonusBaseViewModelFactory(configurationRepository, configurationRallaTroLogic, userEligibilityLogic);
  }

  // Takes resolved instances directly, so a caller that already holds them needs no providers. The
  // order matches the BonusBaseViewModel constructor.
  public static BonusBaseViewModel newInstance(
      RallaTroConfigurationRepository configurationRepository,
      ConfigurationRepository configurationRallaTroLogic, VoucherRepository userEligibilityLogic) {
    return new BonusBaseViewModel(configurationRepository, configurationRallaTroLogic, userEligibilityLogic);
  }
}
