/*
 * Supplies the key string for InterestsBaseViewModel, read from its module's key module, through
 * one shared factory that holds no state.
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
public final class InterestsBaseViewModelKeyFactory implements Factory<String> {
  private static final class InstanceHolder {
    /**
     * Created on first load of InstanceHolder. Class initialization runs once, so every caller
     * sees this same object.
     */
    private static final InterestsBaseViewModelKeyFactory INSTANCE = new InterestsBaseViewModelKeyFactory();
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static InterestsBaseViewModelKeyFactory create() {
    // Always hands back the single shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws NullPointerException if the value is null. A string literal is returned, so the check
    // passes.
    return Preconditions.checkNotNullFromProvides(InterestsBaseViewModelModule.InterestsBaseViewModelKeyModule.provideKey());
  }
}
