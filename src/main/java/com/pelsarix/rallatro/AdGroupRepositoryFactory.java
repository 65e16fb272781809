/*
 * Supplies an AdGroupRepository that needs no inputs: get() and the static provide() both call
 * AppModule.INSTANCE.provideDemoAdsRepository and reject a null result, while create() hands back
 * one shared factory instance.
 */
package com.pelsarix.rallatro;

import app.data.repository.AdGroupRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdGroupRepositoryFactory implements Factory<AdGroupRepository> {
  @Override
  public AdGroupRepository get() {
    return provide();
  }

  public static AdGroupRepositoryFactory create() {
    // The holder class is loaded on first use, so the shared factory is built once, lazily, and
    // the JVM runs its initializer only once even under concurrent calls.
    return SingletonHolder.INSTANCE;
  }

  public static AdGroupRepository provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDemoAdsRepository());
  }

  private static final class SingletonHolder {
    private static final AdGroupRepositoryFactory INSTANCE = new AdGroupRepositoryFactory();
  }
}
