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
    topLevelClass = TermsBaseViewModel.class
)
public final class TermsBaseViewModelModule {
  private TermsBaseViewModelModule() {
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
     * This key and the string in KeySetModule must both track the class's fully qualified name.
     * Renaming or moving the class means updating both.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.TermsBaseViewModel")
    public abstract ViewModel bindViewModel(TermsBaseViewModel vm);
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
     * Lives in the activity-retained component, outside ViewModelComponent, so the name is known
     * before a view model component exists.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.pelsarix.rallatro.utils.ui.viewmodels.TermsBaseViewModel";
    }
  }
}
