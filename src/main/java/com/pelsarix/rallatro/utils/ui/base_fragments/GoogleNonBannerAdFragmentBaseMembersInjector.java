/*
 * Sets the googleAdsLogic field of an AdDisplayFragment. injectMembers asks the provider passed at
 * construction for an AdsManager and hands it to the static injectGoogleAdsLogic, which writes the
 * field.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.data.logic.AdsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GoogleNonBannerAdFragmentBaseMembersInjector implements MembersInjector<AdDisplayFragment> {
  private final Provider<AdsManager> googleAdsLogicProvider;

  public GoogleNonBannerAdFragmentBaseMembersInjector(Provider<AdsManager> googleAdsLogicProvider) {
    this.googleAdsLogicProvider = googleAdsLogicProvider;
  }

  public static MembersInjector<AdDisplayFragment> create(
      Provider<AdsManager> googleAdsLogicProvider) {
    return new GoogleNonBannerAdFragmentBaseMembersInjector(googleAdsLogicProvider);
  }

  @Override
  public void injectMembers(AdDisplayFragment instance) {
    // Each call fetches a fresh value from the provider, so sharing depends on the binding's
    // scope.
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
  }

  /**
   * Usable without an injector instance when the AdsManager is already at hand; no null check is
   * made.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.GoogleNonBannerAdFragmentBase.googleAdsLogic")
  public static void injectGoogleAdsLogic(AdDisplayFragment instance, AdsManager googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }
}
