/*
 * Registers InterestsBaseViewModel with Hilt through two nested modules. One, in the
 * activity-retained component, adds the class's fully qualified name to the ViewModel key set. The
 * other, in the ViewModel component, binds the ViewModel into the Hilt ViewModel map under the
 * same string. Both literals have to match each other and the real class name, because the lookup
 * goes by that name.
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
    topLevelClass = InterestsBaseViewModel.class
)
public final class InterestsBaseViewModelModule {
  /**
   * Private constructor: the outer class only groups the modules and is never instantiated.
   */
  private InterestsBaseViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class InterestsBaseViewModelKeyModule {
    private InterestsBaseViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.pelsarix.rallatro.utils.ui.viewmodels.InterestsBaseViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class InterestsBaseViewModelBindsModule {
    private InterestsBaseViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.InterestsBaseViewModel")
    public abstract ViewModel bindViewModel(InterestsBaseViewModel viewmodel);
  }
}
