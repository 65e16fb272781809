/*
 * Sets two dependency fields on a MenuTabsFragment from providers given at construction.
 * injectMembers fetches one value from each provider per call and writes it through a static
 * setter. The setters assign the fields directly, so they must be visible from this package, and
 * they can be called separately to set just one field.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MenuFragmentBaseInjector implements MembersInjector<MenuTabsFragment> {
  /**
   * Held for the injector's lifetime; get is called anew on each injection.
   */
  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  private final Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider;

  public MenuFragmentBaseInjector(Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider) {
    this.permissionsUtilsProvider = permissionsUtilsProvider;
    this.baseForegroundServiceUtilsProvider = baseForegroundServiceUtilsProvider;
  }

  public static MembersInjector<MenuTabsFragment> create(
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider) {
    // Plain factory returning the new injector typed as MembersInjector.
    return new MenuFragmentBaseInjector(permissionsUtilsProvider, baseForegroundServiceUtilsProvider);
  }

  @Override
  public void injectMembers(MenuTabsFragment instance) {
    // Permissions utilities are set first; if the second provider throws, the first field is
    // already assigned.
    injectPermissionsUtils(instance, permissionsUtilsProvider.get());
    injectBaseForegroundServiceUtils(instance, baseForegroundServiceUtilsProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.MenuFragmentBase.permissionsUtils")
  public static void injectPermissionsUtils(MenuTabsFragment instance,
      PermissionsUtils permissionsUtils) {
    instance.permissionsUtils = permissionsUtils;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.MenuFragmentBase.baseForegroundServiceUtils")
  public static void injectBaseForegroundServiceUtils(MenuTabsFragment instance,
      BaseForegroundServiceUtils baseForegroundServiceUtils) {
    instance.baseForegroundServiceUtils = baseForegroundServiceUtils;
  }
}
