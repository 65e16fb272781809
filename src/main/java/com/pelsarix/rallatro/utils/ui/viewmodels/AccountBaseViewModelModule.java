/*
 * Registers AccountBaseViewModel with Hilt through two nested modules that use the same fully
 * qualified class name. The binding module, installed in ViewModelComponent, puts the view model
 * into the Hilt ViewModel map under that name. The key module, installed in
 * ActivityRetainedComponent, adds the same string to the key set. Both strings must be changed
 * together, because the map entry and the set entry correspond by that text.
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
    topLevelClass = AccountBaseViewModel.class
)
public final class AccountBaseViewModelModule {
  /**
   * The private constructor keeps the grouping class from being instantiated from outside.
   */
  private AccountBaseViewModelModule() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class AccountBaseViewModelBindingModule {
    private AccountBaseViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.AccountBaseViewModel")
    public abstract ViewModel bind(AccountBaseViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class AccountBaseViewModelKeyModule {
    private AccountBaseViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This literal must equal the @StringKey above and the class's full name, so renaming or
      // moving AccountBaseViewModel needs all three updated.
      return "com.pelsarix.rallatro.utils.ui.viewmodels.AccountBaseViewModel";
    }
  }
}
