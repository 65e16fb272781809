/*
 * Supplies an InterstitialAdDownloadTracker from
 * AppModule.INSTANCE.provideLastInterstitialDownloadDateRepository, which takes no dependencies.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.data.repository.InterstitialAdDownloadTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConstantServiceFactory implements Factory<InterstitialAdDownloadTracker> {
  @Override
  public InterstitialAdDownloadTracker get() {
    return provideConstant();
  }

  /**
   * Every call returns the same shared factory, because the factory has no state.
   */
  public static ConstantServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterstitialAdDownloadTracker provideConstant() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLastInterstitialDownloadDateRepository());
  }

  /**
   * The holder class is initialised on first access, so the single factory is created lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final ConstantServiceFactory INSTANCE = new ConstantServiceFactory();
  }
}
