/*
 * Registers SignupBaseViewModel with Hilt. The key module, installed in the activity-retained
 * component, adds the class's fully qualified name to the ViewModel key set. The binds module,
 * installed in the ViewModel component, maps that same name to the ViewModel instance. The two
 * literals must stay identical to each other and to the class name for the lookup by name to find
 * the binding.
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
    topLevelClass = SignupBaseViewModel.class
)
public final class SignupBaseViewModelModule {
  /**
   * Private, so the outer holder is never instantiated. Only its nested modules are used.
   */
  private SignupBaseViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class SignupBaseViewModelKeyModule {
    private SignupBaseViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.pelsarix.rallatro.utils.ui.viewmodels.SignupBaseViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class SignupBaseViewModelBindsModule {
    private SignupBaseViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.SignupBaseViewModel")
    public abstract ViewModel bindViewModel(SignupBaseViewModel viewmodel);
  }
}
