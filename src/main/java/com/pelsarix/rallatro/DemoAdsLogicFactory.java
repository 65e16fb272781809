/*
 * Creates DemoAdsLogic from a RallaTroConfigurationRepository: get() reads the single provider and
 * passes its value through provide() to AppModule.INSTANCE.provideDemoAdsLogic.
 */
package com.pelsarix.rallatro;

import app.data.repository.RallaTroConfigurationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.rallatro.repository.DemoAdsLogic;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DemoAdsLogicFactory implements Factory<DemoAdsLogic> {
  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  public DemoAdsLogicFactory(Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider) {
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
  }

  @Override
  public DemoAdsLogic get() {
    // The configuration provider is consulted on every get(), so this factory does not pin one
    // repository instance itself.
    return provide(rallaTroConfigurationRepositoryProvider.get());
  }

  public static DemoAdsLogicFactory create(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider) {
    return new DemoAdsLogicFactory(rallaTroConfigurationRepositoryProvider);
  }

  // The parameter rallaTroConfigurationLogic holds the RallaTroConfigurationRepository; a null
  // result from the module throws NullPointerException.
  public static DemoAdsLogic provide(
      RallaTroConfigurationRepository rallaTroConfigurationLogic) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDemoAdsLogic(rallaTroConfigurationLogic));
  }
}
