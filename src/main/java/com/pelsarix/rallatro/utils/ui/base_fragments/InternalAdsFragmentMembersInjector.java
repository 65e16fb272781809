/*
 * Writes three dependencies into an AdsDisplayFragment: an AdSelector into adsDisplayLogic, an
 * AdsManager into googleAdsLogic and a PermissionsUtils into permissionsUtils. The providers are
 * only stored at construction. injectMembers() calls get() on each provider once per call and
 * passes the result to the matching static setter, and each setter can also be used alone to set
 * one field.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.data.logic.AdsManager;
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.rallatro.repository.AdSelector;

@QualifierMetadata
@DaggerGenerated
public final class InternalAdsFragmentMembersInjector implements MembersInjector<AdsDisplayFragment> {
  private final Provider<AdSelector> adsDisplayLogicProvider;

  private final Provider<AdsManager> googleAdsLogicProvider;

  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  public InternalAdsFragmentMembersInjector(Provider<AdSelector> adsDisplayLogicProvider,
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider) {
    this.adsDisplayLogicProvider = adsDisplayLogicProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
  }

  /**
   * Same as calling the constructor; nothing is fetched from the providers until injectMembers()
   * runs.
   */
  public static MembersInjector<AdsDisplayFragment> create(
      Provider<AdSelector> adsDisplayLogicProvider, Provider<AdsManager> googleAdsLogicProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider) {
    return new InternalAdsFragmentMembersInjector(adsDisplayLogicProvider, googleAdsLogicProvider, permissionsUtilsProvider);
  }

  @Override
  public void injectMembers(AdsDisplayFragment instance) {
    // Each call asks the providers anew, so whether two fragments share an instance is up to each
    // provider.
    injectAdsDisplayLogic(instance, adsDisplayLogicProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
    injectPermissionsUtils(instance, permissionsUtilsProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.InternalAdsFragmentBase.adsDisplayLogic")
  public static void injectAdsDisplayLogic(AdsDisplayFragment instance, AdSelector adsDisplayLogic) {
    // A direct field write, so the field must be visible from this package.
    instance.adsDisplayLogic = adsDisplayLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.InternalAdsFragmentBase.googleAdsLogic")
  public static void injectGoogleAdsLogic(AdsDisplayFragment instance, AdsManager googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.InternalAdsFragmentBase.permissionsUtils")
  public static void injectPermissionsUtils(AdsDisplayFragment instance,
      PermissionsUtils permissionsUtils) {
    // Assigns whatever it is given, null included; no check is made here.
    instance.permissionsUtils = permissionsUtils;
  }
}
