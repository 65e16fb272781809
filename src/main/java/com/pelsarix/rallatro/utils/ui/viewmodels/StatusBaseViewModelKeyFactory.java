/*
 * Supplies the key string for StatusBaseViewModel from its module's key module, through one shared
 * factory that holds no state.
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
public final class StatusBaseViewModelKeyFactory implements Factory<String> {
  private static final class InstanceHolder {
    /**
     * Built on first load of InstanceHolder. Class initialization runs once, so this single
     * instance is shared by every caller.
     */
    private static final StatusBaseViewModelKeyFactory INSTANCE = new StatusBaseViewModelKeyFactory();
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static StatusBaseViewModelKeyFactory create() {
    // Returns the same instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws NullPointerException for a null value. The module returns a string literal, so the
    // check passes.
    return Preconditions.checkNotNullFromProvides(StatusBaseViewModelModule.StatusBaseViewModelKeyModule.provideKey());
  }
}
