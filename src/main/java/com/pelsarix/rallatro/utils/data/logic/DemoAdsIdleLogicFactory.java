/*
 * Creates DemoAdsIdleLogic from its single dependency, the configuration repository. get()
 * resolves the provider and passes the value through newInstance to the constructor, so each call
 * yields a new object.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.RallaTroConfigurationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DemoAdsIdleLogicFactory implements Factory<DemoAdsIdleLogic> {
  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  /**
   * Stores the provider without resolving it or checking it for null.
   */
  public DemoAdsIdleLogicFactory(Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider) {
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
  }

  @Override
  public DemoAdsIdleLogic get() {
    // A failure in the configuration provider propagates from here, and no DemoAdsIdleLogic is
    // created.
    return newInstance(rallaTroConfigurationRepositoryProvider.get());
  }

  public static DemoAdsIdleLogicFactory create(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider) {
    return new DemoAdsIdleLogicFactory(rallaTroConfigurationRepositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a configuration repository.
   */
  public static DemoAdsIdleLogic newInstance(RallaTroConfigurationRepository rallaTroConfigurationRepository) {
    return new DemoAdsIdleLogic(rallaTroConfigurationRepository);
  }
}
