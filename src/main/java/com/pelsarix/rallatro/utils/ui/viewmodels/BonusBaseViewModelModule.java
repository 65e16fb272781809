/*
 * Registers BonusBaseViewModel with Hilt. The abstract binding module in ViewModelComponent places
 * the view model in the Hilt ViewModel map under its fully qualified name. The key module in
 * ActivityRetainedComponent adds that same name to the key set. The two strings are matched as
 * text, so they must change together.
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
    topLevelClass = BonusBaseViewModel.class
)
public final class BonusBaseViewModelModule {
  /**
   * The private constructor stops outside code from instantiating this grouping class.
   */
  private BonusBaseViewModelModule() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BonusBaseViewModelBindingModule {
    private BonusBaseViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.BonusBaseViewModel")
    public abstract ViewModel bind(BonusBaseViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class BonusBaseViewModelKeyModule {
    private BonusBaseViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must stay identical to the @StringKey above and to the class's full name, or the key
      // set and the map entry stop corresponding.
      return "com.pelsarix.rallatro.utils.ui.viewmodels.BonusBaseViewModel";
    }
  }
}
