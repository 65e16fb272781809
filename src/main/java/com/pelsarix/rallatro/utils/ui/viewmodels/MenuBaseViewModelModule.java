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

/**
 * An API level mixture to granular binding class mixing both method
 * level and class level bindings.
 */
@OriginatingElement(
    topLevelClass = MenuBaseViewModel.class
)
public final class MenuBaseViewModelModule {
  private MenuBaseViewModelModule() {
  }

  /**
   * Class level Module that can be installed in the ViewModelComponent.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Hilt looks this view model up by its fully qualified name. The key must therefore equal
     * MenuBaseViewModel's name and the KeySetModule string.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.MenuBaseViewModel")
    public abstract ViewModel bindViewModel(MenuBaseViewModel vm);
  }

  /**
   * Provides a set of keys that will be used by a Hilt @Binds.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    private KeySetModule() {
    }

    /**
     * Adds the name to the activity-retained key set. That set is consulted before a
     * ViewModelComponent exists, to decide whether Hilt builds the class.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.pelsarix.rallatro.utils.ui.viewmodels.MenuBaseViewModel";
    }
  }
}
