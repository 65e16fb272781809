/*
 * Registers ContactUsBaseViewModel with Hilt through two nested modules. The binding module,
 * installed in ViewModelComponent, adds the view model to the Hilt ViewModel map keyed by its
 * fully qualified name. The key module, installed in ActivityRetainedComponent, contributes that
 * same name to the key set. Keep both strings identical, since the map entry and the key
 * correspond by that text.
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
    topLevelClass = ContactUsBaseViewModel.class
)
public final class ContactUsBaseViewModelModule {
  /**
   * The private constructor keeps this grouping class from being instantiated from outside.
   */
  private ContactUsBaseViewModelModule() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class ContactUsBaseViewModelBindingModule {
    private ContactUsBaseViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsarix.rallatro.utils.ui.viewmodels.ContactUsBaseViewModel")
    public abstract ViewModel bind(ContactUsBaseViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class ContactUsBaseViewModelKeyModule {
    private ContactUsBaseViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the @StringKey above and the class's full name, so a rename or move must
      // update all three.
      return "com.pelsarix.rallatro.utils.ui.viewmodels.ContactUsBaseViewModel";
    }
  }
}
