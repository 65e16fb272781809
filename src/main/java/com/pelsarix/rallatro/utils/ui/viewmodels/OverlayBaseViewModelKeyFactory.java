package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OverlayBaseViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static OverlayBaseViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The fully qualified class name of OverlayBaseViewModel, the key the view-model map uses.
   */
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(OverlayBaseViewModelModule.KeySetModule.provide());
  }

  private static final class InstanceHolder {
    private static final OverlayBaseViewModelKeyFactory INSTANCE = new OverlayBaseViewModelKeyFactory();
  }
}
