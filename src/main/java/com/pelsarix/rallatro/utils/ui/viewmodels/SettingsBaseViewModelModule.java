/*
 * Registers SettingsBaseViewModel with Hilt. The abstract binding module in ViewModelComponent
 * maps the view model, as a ViewModel, under its fully qualified class name. The key module in
 * ActivityRetainedComponent contributes the same name to the key set. The two entries correspond
 * only by that identical text, so change them together.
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
    topLevelClass = SettingsBaseViewModel.class
)
public final class SettingsBaseViewModelModule {
  /**
   * The private constructor blocks outside instantiation of this grouping class.
   */
  private SettingsBaseViewModelModule() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class SettingsBaseViewModelBindingModule {
    private SettingsBaseViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.SettingsBaseViewModel")
    public abstract ViewModel bind(SettingsBaseViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class SettingsBaseViewModelKeyModule {
    private SettingsBaseViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the @StringKey above and the class's full name. Renaming or moving
      // SettingsBaseViewModel requires updating all three.
      return "com.pelsarix.rallatro.utils.ui.viewmodels.SettingsBaseViewModel";
    }
  }
}
