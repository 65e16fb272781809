/*
 * Returns the MenuBaseViewModel key string from MenuBaseViewModelModule.KeySetModule.provide
 * through one lazily created shared instance.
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
public final class MenuBaseViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static MenuBaseViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws a NullPointerException if provide returns null, so a missing key fails at the point
    // of provision.
    return Preconditions.checkNotNullFromProvides(MenuBaseViewModelModule.KeySetModule.provide());
  }

  /**
   * The instance is created through class initialization on the first create call.
   */
  private static final class InstanceHolder {
    private static final MenuBaseViewModelKeyFactory INSTANCE = new MenuBaseViewModelKeyFactory();
  }
}
