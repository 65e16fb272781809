/*
 * Injects a ProfileSettingsFragment's analytics, ad manager and permissions helper fields. The
 * providers are fixed at construction. injectMembers fetches one value from each, analytics first,
 * then the ad manager, then permissions, and passes each to a static setter that writes the field
 * directly.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.data.logic.AdsManager;
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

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
public final class SettingsFragmentMembersInjector implements MembersInjector<ProfileSettingsFragment> {
  // Each provider is read only inside injectMembers, once per call.
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AdsManager> googleAdsLogicProvider;

  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  public SettingsFragmentMembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
  }

  // Same result as the constructor, typed as a MembersInjector.
  public static MembersInjector<ProfileSettingsFragment> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider) {
    return new SettingsFragmentMembersInjector(firebaseAnalyticsProvider, googleAdsLogicProvider, permissionsUtilsProvider);
  }

  // Lookups run in this order, so if a provider throws, only the fields fetched before it are set.
  @Override
  public void injectMembers(ProfileSettingsFragment instance) {
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
    injectPermissionsUtils(instance, permissionsUtilsProvider.get());
  }

  // The signature names a field on SettingsFragmentBase while the write goes through
  // ProfileSettingsFragment, so the field must be reachable from this package through that type.
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.SettingsFragmentBase.googleAdsLogic")
  public static void injectGoogleAdsLogic(ProfileSettingsFragment instance,
      AdsManager googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }

  // No null check is made; whatever the provider returned is stored as given.
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.SettingsFragmentBase.firebaseAnalytics")
  public static void injectFirebaseAnalytics(ProfileSettingsFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.SettingsFragmentBase.permissionsUtils")
  public static void injectPermissionsUtils(ProfileSettingsFragment instance,
      PermissionsUtils permissionsUtils) {
    instance.permissionsUtils = permissionsUtils;
  }
}
