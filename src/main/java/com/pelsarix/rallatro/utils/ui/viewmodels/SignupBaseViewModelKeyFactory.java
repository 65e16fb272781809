/*
 * Supplies the key string for SignupBaseViewModel from its module's key module, through one
 * shared, stateless factory instance.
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
public final class SignupBaseViewModelKeyFactory implements Factory<String> {
  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded. Class initialization runs once, so every caller
     * gets this same object, even across threads.
     */
    private static final SignupBaseViewModelKeyFactory INSTANCE = new SignupBaseViewModelKeyFactory();
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static SignupBaseViewModelKeyFactory create() {
    // Returns the same single instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws NullPointerException for a null value. The module returns a literal, so the check
    // passes.
    return Preconditions.checkNotNullFromProvides(SignupBaseViewModelModule.SignupBaseViewModelKeyModule.provideKey());
  }
}
