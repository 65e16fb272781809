/*
 * Registers StatusBaseViewModel with Hilt through two nested modules. The one in the
 * activity-retained component adds the class's fully qualified name to the ViewModel key set. The
 * one in the ViewModel component binds the ViewModel into the Hilt ViewModel map under the same
 * string. Both literals must match each other and the real class name for the lookup to succeed.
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
    topLevelClass = StatusBaseViewModel.class
)
public final class StatusBaseViewModelModule {
  /**
   * Private, so the outer class is never instantiated. It only groups the two modules.
   */
  private StatusBaseViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class StatusBaseViewModelKeyModule {
    private StatusBaseViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.pelsarix.rallatro.utils.ui.viewmodels.StatusBaseViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class StatusBaseViewModelBindsModule {
    private StatusBaseViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.StatusBaseViewModel")
    public abstract ViewModel bindViewModel(StatusBaseViewModel viewmodel);
  }
}
