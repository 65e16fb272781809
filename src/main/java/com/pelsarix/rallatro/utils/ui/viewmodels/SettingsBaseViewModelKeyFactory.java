/*
 * Supplies the Hilt key-set string for SettingsBaseViewModel from the key module's provide(),
 * null-checked each time get() or provideKey() runs.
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
public final class SettingsBaseViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static SettingsBaseViewModelKeyFactory create() {
    // Returns one shared factory. Holder-class initialization happens on first access, so the
    // instance is created lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws if provide() returns null. provide() returns a constant, so every call yields the
    // same key.
    return Preconditions.checkNotNullFromProvides(SettingsBaseViewModelModule.SettingsBaseViewModelKeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SettingsBaseViewModelKeyFactory INSTANCE = new SettingsBaseViewModelKeyFactory();
  }
}
