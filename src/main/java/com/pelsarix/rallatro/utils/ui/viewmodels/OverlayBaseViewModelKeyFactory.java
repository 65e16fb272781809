/*
 * Supplies, as a Hilt key-set entry, the string returned by
 * OverlayBaseViewModelModule.KeySetModule.provide(), null-checked on every get() or provideKey()
 * call.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverlayBaseViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static OverlayBaseViewModelKeyFactory create() {
    // Returns one shared factory. InstanceHolder is initialized on first access, so the instance
    // is created lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // The nested module name differs from the pattern of the other key factories.
    // checkNotNullFromProvides throws if provide() returns null.
    return Preconditions.checkNotNullFromProvides(OverlayBaseViewModelModule.KeySetModule.provide());
  }

  private static final class InstanceHolder {
    private static final OverlayBaseViewModelKeyFactory INSTANCE = new OverlayBaseViewModelKeyFactory();
  }
}
