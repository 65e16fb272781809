/*
 * Registers SmsRegisterBaseViewModel with Hilt. A key module in the activity-retained component
 * adds the class's fully qualified name to the ViewModel key set. A binds module in the ViewModel
 * component puts the ViewModel into the Hilt ViewModel map under the same string. The two literals
 * must stay equal to each other and to the class name, because the lookup goes by that name.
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
    topLevelClass = SmsRegisterBaseViewModel.class
)
public final class SmsRegisterBaseViewModelModule {
  /**
   * Private constructor: only the nested modules are used, so this class is never instantiated.
   */
  private SmsRegisterBaseViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class SmsRegisterBaseViewModelKeyModule {
    private SmsRegisterBaseViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.pelsarix.rallatro.utils.ui.viewmodels.SmsRegisterBaseViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class SmsRegisterBaseViewModelBindsModule {
    private SmsRegisterBaseViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.SmsRegisterBaseViewModel")
    public abstract ViewModel bindViewModel(SmsRegisterBaseViewModel viewmodel);
  }
}
