/*
 * Supplies the key string for SmsRegisterBaseViewModel, taken from its module's key module,
 * through one shared stateless factory.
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
public final class SmsRegisterBaseViewModelKeyFactory implements Factory<String> {
  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded. Class initialization runs once, so this is the
     * only instance and every call to create returns it.
     */
    private static final SmsRegisterBaseViewModelKeyFactory INSTANCE = new SmsRegisterBaseViewModelKeyFactory();
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static SmsRegisterBaseViewModelKeyFactory create() {
    // Always returns the shared instance and never builds a new one.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws NullPointerException for a null value. The provided key is a string literal, so the
    // check passes.
    return Preconditions.checkNotNullFromProvides(SmsRegisterBaseViewModelModule.SmsRegisterBaseViewModelKeyModule.provideKey());
  }
}
