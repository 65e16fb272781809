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
    topLevelClass = InternalAdsBaseViewModel.class
)
public final class InternalAdsBaseViewModelModule {
  private InternalAdsBaseViewModelModule() {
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
     * The map key must stay the fully qualified class name and match KeySetModule.provide(). Hilt
     * finds the view model by that name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.InternalAdsBaseViewModel")
    public abstract ViewModel bindViewModel(InternalAdsBaseViewModel vm);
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
     * Registered in the activity-retained component, so the key set exists before any
     * ViewModelComponent is built and can tell which classes Hilt creates.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.pelsarix.rallatro.utils.ui.viewmodels.InternalAdsBaseViewModel";
    }
  }
}
