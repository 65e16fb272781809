/*
 * Registers DisplayAdsViewModel with Hilt in two parts. A key module in the activity-retained
 * component adds the class's fully qualified name to the Hilt ViewModel key set. A binds module in
 * the ViewModel component maps that same name to the ViewModel instance. Both literals must stay
 * equal to each other and to the class name, because the lookup goes by that name.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = DisplayAdsViewModel.class
)
public final class DisplayAdsViewModelModule {
  /**
   * The private constructor keeps this holder class from being instantiated. Only its nested
   * modules are used.
   */
  private DisplayAdsViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class DisplayAdsViewModelKeyModule {
    private DisplayAdsViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.pelsarix.rallatro.utils.ui.viewmodels.DisplayAdsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class DisplayAdsViewModelBindsModule {
    private DisplayAdsViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.DisplayAdsViewModel")
    public abstract ViewModel bindViewModel(DisplayAdsViewModel viewmodel);
  }
}
