/*
 * Supplies the string key for InternalAdsBaseViewModel by returning the value from
 * InternalAdsBaseViewModelModule.KeySetModule.provide.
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
public final class InternalAdsBaseViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static InternalAdsBaseViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws a NullPointerException if provide returns null, rather than
    // passing the null on.
    return Preconditions.checkNotNullFromProvides(InternalAdsBaseViewModelModule.KeySetModule.provide());
  }

  /**
   * The single shared instance is created only when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final InternalAdsBaseViewModelKeyFactory INSTANCE = new InternalAdsBaseViewModelKeyFactory();
  }
}
