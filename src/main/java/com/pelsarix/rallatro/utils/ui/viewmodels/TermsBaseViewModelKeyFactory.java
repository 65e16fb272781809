/*
 * Supplies TermsBaseViewModel's key string from TermsBaseViewModelModule.KeySetModule.provide
 * through a single shared factory instance.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TermsBaseViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static TermsBaseViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // A null from provide raises a NullPointerException here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(TermsBaseViewModelModule.KeySetModule.provide());
  }

  /**
   * The instance is built lazily when create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final TermsBaseViewModelKeyFactory INSTANCE = new TermsBaseViewModelKeyFactory();
  }
}
