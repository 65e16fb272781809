/*
 * Registers FinishInfoIntroBaseViewModel with Hilt. The key module, installed in the
 * activity-retained component, adds the class's fully qualified name to the ViewModel key set. The
 * binds module, installed in the ViewModel component, puts the ViewModel into the Hilt ViewModel
 * map under the same name. The two literals must stay identical to each other and to the class
 * name, or the lookup by name cannot find the binding.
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
    topLevelClass = FinishInfoIntroBaseViewModel.class
)
public final class FinishInfoIntroBaseViewModelModule {
  /**
   * Private, so this outer class cannot be instantiated. Only the nested modules are read.
   */
  private FinishInfoIntroBaseViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FinishInfoIntroBaseViewModelKeyModule {
    private FinishInfoIntroBaseViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.pelsarix.rallatro.utils.ui.viewmodels.FinishInfoIntroBaseViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class FinishInfoIntroBaseViewModelBindsModule {
    private FinishInfoIntroBaseViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.FinishInfoIntroBaseViewModel")
    public abstract ViewModel bindViewModel(FinishInfoIntroBaseViewModel viewmodel);
  }
}
