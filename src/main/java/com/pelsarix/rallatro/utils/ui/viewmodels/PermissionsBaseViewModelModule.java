/*
 * Registers PermissionsBaseViewModel with Hilt. The binding module in ViewModelComponent maps the
 * view model, as a ViewModel, under its fully qualified class name. The key module in
 * ActivityRetainedComponent adds the same name to the key set. The two entries correspond only
 * through that identical text, so edit them together.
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
    topLevelClass = PermissionsBaseViewModel.class
)
public final class PermissionsBaseViewModelModule {
  /**
   * The private constructor prevents outside instantiation of this grouping class.
   */
  private PermissionsBaseViewModelModule() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class PermissionsBaseViewModelBindingModule {
    private PermissionsBaseViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.PermissionsBaseViewModel")
    public abstract ViewModel bind(PermissionsBaseViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class PermissionsBaseViewModelKeyModule {
    private PermissionsBaseViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the @StringKey above and the class's full name. Renaming or moving
      // PermissionsBaseViewModel means updating all three.
      return "com.pelsarix.rallatro.utils.ui.viewmodels.PermissionsBaseViewModel";
    }
  }
}
