/*
 * Supplies the key string for DisplayAdsViewModel by reading it from DisplayAdsViewModelModule's
 * key module, through one shared stateless factory.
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
public final class DisplayAdsViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static DisplayAdsViewModelKeyFactory create() {
    // Returns the same instance every time. It is created when InstanceHolder is first loaded, and
    // class initialization makes that happen once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // The check throws NullPointerException on null. The module returns a string literal, so it
    // passes.
    return Preconditions.checkNotNullFromProvides(DisplayAdsViewModelModule.DisplayAdsViewModelKeyModule.provideKey());
  }

  private static final class InstanceHolder {
    private static final DisplayAdsViewModelKeyFactory INSTANCE = new DisplayAdsViewModelKeyFactory();
  }
}
