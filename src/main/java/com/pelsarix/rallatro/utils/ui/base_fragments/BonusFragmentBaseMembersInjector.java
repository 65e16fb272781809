/*
 * Sets the permissionsUtils field of a BonusEligibilityFragment. injectMembers takes one
 * PermissionsUtils from the provider held since construction and passes it to the static
 * injectPermissionsUtils, which assigns the field directly.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BonusFragmentBaseMembersInjector implements MembersInjector<BonusEligibilityFragment> {
  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  public BonusFragmentBaseMembersInjector(
      Provider<PermissionsUtils> permissionsUtilsProvider) {
    this.permissionsUtilsProvider = permissionsUtilsProvider;
  }

  public static MembersInjector<BonusEligibilityFragment> create(
      Provider<PermissionsUtils> permissionsUtilsProvider) {
    return new BonusFragmentBaseMembersInjector(permissionsUtilsProvider);
  }

  @Override
  public void injectMembers(BonusEligibilityFragment instance) {
    // get() is called on every injection, so whether instances are shared depends on how the
    // provider is bound.
    injectPermissionsUtils(instance, permissionsUtilsProvider.get());
  }

  /**
   * Static so code that already holds a value can set the field without a provider; a null
   * argument is stored as is.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.BonusFragmentBase.permissionsUtils")
  public static void injectPermissionsUtils(BonusEligibilityFragment instance,
      PermissionsUtils permissionsUtils) {
    instance.permissionsUtils = permissionsUtils;
  }
}
