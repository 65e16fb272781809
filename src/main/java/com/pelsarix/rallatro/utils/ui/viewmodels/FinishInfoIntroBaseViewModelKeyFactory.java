/*
 * Supplies the key string for FinishInfoIntroBaseViewModel from its module's key module, through a
 * single stateless factory instance shared by all callers.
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
public final class FinishInfoIntroBaseViewModelKeyFactory implements Factory<String> {
  private static final class InstanceHolder {
    /**
     * Holder idiom: the instance is built when this nested class is first loaded, which class
     * initialization does exactly once, even under concurrent access.
     */
    private static final FinishInfoIntroBaseViewModelKeyFactory INSTANCE = new FinishInfoIntroBaseViewModelKeyFactory();
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static FinishInfoIntroBaseViewModelKeyFactory create() {
    // Every call returns the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws NullPointerException if the provided value is null. The module returns a constant
    // literal, so the check passes.
    return Preconditions.checkNotNullFromProvides(FinishInfoIntroBaseViewModelModule.FinishInfoIntroBaseViewModelKeyModule.provideKey());
  }
}
