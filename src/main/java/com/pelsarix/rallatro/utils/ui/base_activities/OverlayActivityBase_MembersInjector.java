/*
 * Fills four fields of BaseActivity2 from providers captured at construction. injectMembers takes
 * one value from each provider in a fixed order (AdsManager, PermissionsUtils,
 * InternetAndDownloadService, ImpressionTagsRepository) and passes each value to its static
 * setter, which assigns the field directly. create() is a static shorthand for the constructor
 * that returns the MembersInjector interface type. The setters can also be called one at a time
 * with values from any source.
 */
package com.pelsarix.rallatro.utils.ui.base_activities;

import com.pelsarix.rallatro.utils.data.logic.AdsManager;
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.data.repository.ImpressionTagsRepository;
import app.data.repository.InternetAndDownloadService;

/**
 * Sets four injected fields on BaseActivity2. The field names differ from their types:
 * googleAdsLogic holds an AdsManager, and genericRepository holds an InternetAndDownloadService.
 */
@QualifierMetadata
@DaggerGenerated
public final class OverlayActivityBase_MembersInjector implements MembersInjector<BaseActivity2> {
  private final Provider<AdsManager> googleAdsLogicProvider;

  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  private final Provider<InternetAndDownloadService> genericRepositoryProvider;

  private final Provider<ImpressionTagsRepository> impressionTagsRepositoryProvider;

  /**
   * The providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public OverlayActivityBase_MembersInjector(
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<InternetAndDownloadService> genericRepositoryProvider,
      Provider<ImpressionTagsRepository> impressionTagsRepositoryProvider) {
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
    this.genericRepositoryProvider = genericRepositoryProvider;
    this.impressionTagsRepositoryProvider = impressionTagsRepositoryProvider;
  }

  public static MembersInjector<BaseActivity2> create(
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<InternetAndDownloadService> genericRepositoryProvider,
      Provider<ImpressionTagsRepository> impressionTagsRepositoryProvider) {
    return new OverlayActivityBase_MembersInjector(googleAdsLogicProvider, permissionsUtilsProvider, genericRepositoryProvider, impressionTagsRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity2 instance) {
    // Each call reads every provider again, so injecting the same activity twice would fetch new
    // values unless the providers are scoped; BaseActivity's injected flag stops a second
    // injection through its own path.
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
    injectPermissionsUtils(instance, permissionsUtilsProvider.get());
    // The order of these four calls does not affect the result, since each setter writes a
    // separate field and reads nothing.
    injectGenericRepository(instance, genericRepositoryProvider.get());
    injectImpressionTagsRepository(instance, impressionTagsRepositoryProvider.get());
  }

  /**
   * Each signature string must match the qualified name of the field it sets in
   * BaseActivity2. The fields must be non-private and in the same package, because these
   * setters assign them directly.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity2.googleAdsLogic")
  public static void injectGoogleAdsLogic(BaseActivity2 instance,
      AdsManager googleAdsLogic) {
    // Overwrites whatever the field held, with no null check, so a provider that returns null
    // leaves the field null.
    instance.googleAdsLogic = googleAdsLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity2.permissionsUtils")
  public static void injectPermissionsUtils(BaseActivity2 instance,
      PermissionsUtils permissionsUtils) {
    instance.permissionsUtils = permissionsUtils;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity2.genericRepository")
  public static void injectGenericRepository(BaseActivity2 instance,
      InternetAndDownloadService genericRepository) {
    instance.genericRepository = genericRepository;
  }

  /**
   * The setters are independent, so a caller can set one field without touching the other three.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity2.impressionTagsRepository")
  public static void injectImpressionTagsRepository(BaseActivity2 instance,
      ImpressionTagsRepository impressionTagsRepository) {
    instance.impressionTagsRepository = impressionTagsRepository;
  }
}
