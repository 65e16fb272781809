/*
 * Fills the two ad-related fields of a BannerAdFragment from providers fixed at construction.
 * injectMembers asks each provider for one value per call, the ad manager first and the display
 * logic second, and passes each to a static setter that writes the field directly.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.data.logic.AdsDisplayLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleBannerFragmentMembersInjector implements MembersInjector<BannerAdFragment> {
  // Read only inside injectMembers, once per call.
  private final Provider<AdsManager> googleAdsLogicProvider;

  private final Provider<AdsDisplayLogic> adsDisplayLogicProvider;

  public GoogleBannerFragmentMembersInjector(Provider<AdsManager> googleAdsLogicProvider,
      Provider<AdsDisplayLogic> adsDisplayLogicProvider) {
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.adsDisplayLogicProvider = adsDisplayLogicProvider;
  }

  public static MembersInjector<BannerAdFragment> create(
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<AdsDisplayLogic> adsDisplayLogicProvider) {
    return new GoogleBannerFragmentMembersInjector(googleAdsLogicProvider, adsDisplayLogicProvider);
  }

  // Lookups run in this order, so if the second provider throws, googleAdsLogic is already set and
  // adsDisplayLogic is not.
  @Override
  public void injectMembers(BannerAdFragment instance) {
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
    injectAdsDisplayLogic(instance, adsDisplayLogicProvider.get());
  }

  // Writes the field with no null check, so the field must be reachable from this package through
  // BannerAdFragment.
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.GoogleBannerAdFragmentBase.googleAdsLogic")
  public static void injectGoogleAdsLogic(BannerAdFragment instance, AdsManager googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.GoogleBannerAdFragmentBase.adsDisplayLogic")
  public static void injectAdsDisplayLogic(BannerAdFragment instance,
      AdsDisplayLogic adsDisplayLogic) {
    instance.adsDisplayLogic = adsDisplayLogic;
  }
}
