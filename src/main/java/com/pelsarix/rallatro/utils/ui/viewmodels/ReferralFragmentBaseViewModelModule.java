/*
 * Registers ReferralFragmentBaseViewModel with Hilt through two nested modules. The binding
 * module, installed in ViewModelComponent, adds the view model to the Hilt ViewModel map under its
 * fully qualified class name. The key module, installed in ActivityRetainedComponent, adds that
 * same name to the key set. Both strings are matched as plain text, so they must be changed
 * together.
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
    topLevelClass = ReferralFragmentBaseViewModel.class
)
public final class ReferralFragmentBaseViewModelModule {
  /**
   * The private constructor keeps the grouping class from being instantiated from outside.
   */
  private ReferralFragmentBaseViewModelModule() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class ReferralFragmentBaseViewModelBindingModule {
    private ReferralFragmentBaseViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.ReferralFragmentBaseViewModel")
    public abstract ViewModel bind(ReferralFragmentBaseViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class ReferralFragmentBaseViewModelKeyModule {
    private ReferralFragmentBaseViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay equal to the @StringKey above and the class's full name, or the key set entry
      // and the map entry no longer correspond.
      return "com.pelsarix.rallatro.utils.ui.viewmodels.ReferralFragmentBaseViewModel";
    }
  }
}
