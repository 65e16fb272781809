/*
 * Fills three dependency fields of an UpdateProfileFragment from providers handed in at
 * construction. injectMembers draws one value from each provider per call and passes it to a
 * static setter that writes the field directly, so those fields must be reachable from this
 * package. The static setters can also be called on their own to set a single field and leave the
 * rest untouched.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.data.logic.AdsManager;
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AccountFragmentBaseInjector implements MembersInjector<UpdateProfileFragment> {
  /**
   * The providers are kept for the injector's whole lifetime and are asked again on every
   * injectMembers call; no value is cached here.
   */
  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  private final Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider;

  private final Provider<AdsManager> googleAdsLogicProvider;

  public AccountFragmentBaseInjector(Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider,
      Provider<AdsManager> googleAdsLogicProvider) {
    this.permissionsUtilsProvider = permissionsUtilsProvider;
    this.baseForegroundServiceUtilsProvider = baseForegroundServiceUtilsProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
  }

  public static MembersInjector<UpdateProfileFragment> create(
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider,
      Provider<AdsManager> googleAdsLogicProvider) {
    // Same as calling the constructor, but returns the instance typed as MembersInjector.
    return new AccountFragmentBaseInjector(permissionsUtilsProvider, baseForegroundServiceUtilsProvider, googleAdsLogicProvider);
  }

  @Override
  public void injectMembers(UpdateProfileFragment instance) {
    // Fields are set in the order permissions, foreground-service utilities, ads; if a provider
    // throws, the fields after it stay unset.
    injectPermissionsUtils(instance, permissionsUtilsProvider.get());
    injectBaseForegroundServiceUtils(instance, baseForegroundServiceUtilsProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.AccountFragmentBase.permissionsUtils")
  public static void injectPermissionsUtils(UpdateProfileFragment instance,
      PermissionsUtils permissionsUtils) {
    instance.permissionsUtils = permissionsUtils;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.AccountFragmentBase.baseForegroundServiceUtils")
  public static void injectBaseForegroundServiceUtils(UpdateProfileFragment instance,
      BaseForegroundServiceUtils baseForegroundServiceUtils) {
    instance.baseForegroundServiceUtils = baseForegroundServiceUtils;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.AccountFragmentBase.googleAdsLogic")
  public static void injectGoogleAdsLogic(UpdateProfileFragment instance,
      AdsManager googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }
}
