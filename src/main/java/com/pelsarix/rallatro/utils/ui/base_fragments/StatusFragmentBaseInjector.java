/*
 * Populates two dependency fields on a PermissionStatusFragment from providers supplied at
 * construction. injectMembers requests one value from each provider per call and assigns it
 * through a static setter. The setters write the fields directly, so those fields must be visible
 * in this package, and each can be called alone to set only its own field.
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
public final class StatusFragmentBaseInjector implements MembersInjector<PermissionStatusFragment> {
  /**
   * Kept for the injector's lifetime; each injection calls get again instead of reusing a value.
   */
  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  private final Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider;

  public StatusFragmentBaseInjector(Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider) {
    this.permissionsUtilsProvider = permissionsUtilsProvider;
    this.baseForegroundServiceUtilsProvider = baseForegroundServiceUtilsProvider;
  }

  public static MembersInjector<PermissionStatusFragment> create(
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider) {
    // Factory equivalent of the constructor, typed as MembersInjector.
    return new StatusFragmentBaseInjector(permissionsUtilsProvider, baseForegroundServiceUtilsProvider);
  }

  @Override
  public void injectMembers(PermissionStatusFragment instance) {
    // Order is permissions utilities, then foreground-service utilities; a failure in the second
    // provider leaves the first field already set.
    injectPermissionsUtils(instance, permissionsUtilsProvider.get());
    injectBaseForegroundServiceUtils(instance, baseForegroundServiceUtilsProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.StatusFragmentBase.permissionsUtils")
  public static void injectPermissionsUtils(PermissionStatusFragment instance,
      PermissionsUtils permissionsUtils) {
    instance.permissionsUtils = permissionsUtils;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.StatusFragmentBase.baseForegroundServiceUtils")
  public static void injectBaseForegroundServiceUtils(PermissionStatusFragment instance,
      BaseForegroundServiceUtils baseForegroundServiceUtils) {
    instance.baseForegroundServiceUtils = baseForegroundServiceUtils;
  }
}
