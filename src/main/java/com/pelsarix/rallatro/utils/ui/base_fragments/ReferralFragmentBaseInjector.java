/*
 * Assigns the single permissions field of a ReferralInvitationsFragment. injectMembers asks the
 * provider for a value on each call and writes it through the static setter, which can also be
 * used alone.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the injected field of a ReferralInvitationsFragment from a provider that this injector holds for
 * its whole lifetime.
 */
@DaggerGenerated
@QualifierMetadata
public final class ReferralFragmentBaseInjector implements MembersInjector<ReferralInvitationsFragment> {
  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  public ReferralFragmentBaseInjector(Provider<PermissionsUtils> permissionsUtilsProvider) {
    this.permissionsUtilsProvider = permissionsUtilsProvider;
  }

  public static MembersInjector<ReferralInvitationsFragment> create(
      Provider<PermissionsUtils> permissionsUtilsProvider) {
    return new ReferralFragmentBaseInjector(permissionsUtilsProvider);
  }

  @Override
  public void injectMembers(ReferralInvitationsFragment instance) {
    // A provider failure leaves the field unassigned.
    injectPermissionsUtils(instance, permissionsUtilsProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.ReferralInvitationsFragment.permissionsUtils")
  public static void injectPermissionsUtils(ReferralInvitationsFragment instance,
      PermissionsUtils permissionsUtils) {
    // Direct assignment, so the field must be accessible from this package.
    instance.permissionsUtils = permissionsUtils;
  }
}
