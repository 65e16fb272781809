/*
 * Dagger-generated factory with no dependencies whose InterstitialAdLoader comes from
 * AppModule.provideGoogleAdsRepository. A single shared factory is handed out through the holder
 * class, and a null result from the module is rejected.
 */
package com.pelsarix.rallatro;

import app.data.repository.InterstitialAdLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterstitialAdLoaderFactory implements Factory<InterstitialAdLoader> {
  public static InterstitialAdLoaderFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static InterstitialAdLoader provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGoogleAdsRepository());
  }

  @Override
  public InterstitialAdLoader get() {
    return provideInstance();
  }

  private static final class InstanceHolder {
    private static final InterstitialAdLoaderFactory INSTANCE = new InterstitialAdLoaderFactory();
  }
}
