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
    topLevelClass = OverlayBaseViewModel.class
)
public final class OverlayBaseViewModelModule {
  private OverlayBaseViewModelModule() {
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
     * Keyed by the fully qualified class name. This literal and the one returned below must change
     * together if OverlayBaseViewModel moves or is renamed.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.OverlayBaseViewModel")
    public abstract ViewModel bindViewModel(OverlayBaseViewModel vm);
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
     * The key set sits in ActivityRetainedComponent, so it outlives single view models and is
     * available before any ViewModelComponent is created.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.pelsarix.rallatro.utils.ui.viewmodels.OverlayBaseViewModel";
    }
  }
}
