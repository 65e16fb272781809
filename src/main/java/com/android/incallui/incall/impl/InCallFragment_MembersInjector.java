/*
 * Fills ten dependency fields of an InCallFragment from ten Provider objects. The constructor or
 * create stores the providers once. Each injectMembers call then asks every provider for a value
 * and hands it to the matching static inject method, which assigns one field directly. Those
 * static methods can also be called alone to set a single field. Because they write fields
 * directly, each target field on InCallFragment must be visible from this package.
 */
package com.android.incallui.incall.impl;

import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsDisplayLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsManager;
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.data.repository.UserRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.InternetAndDownloadService;
import app.data.repository.InterstitialAdLoader;
import app.data.repository.ImpressionTagsRepository;

/**
 * Holds no state beyond the ten final providers, so one instance can inject any number of
 * fragments.
 */
@QualifierMetadata
@DaggerGenerated
public final class InCallFragment_MembersInjector implements MembersInjector<InCallFragment> {
  /**
   * Providers are kept instead of values, so each injection calls get() again; whether that
   * returns a new or shared object is decided by the provider's binding, not here.
   */
  private final Provider<AdsHistoryLogic> adsHistoryLogicProvider;

  /**
   * The field name follows the InCallFragment field it feeds (googleAdsLogic), not its AdsManager
   * type.
   */
  private final Provider<AdsManager> googleAdsLogicProvider;

  private final Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider;

  private final Provider<AdsDisplayLogic> defaultAdsDisplayLogicProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider;

  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider;

  /**
   * Named after the target field genericRepository, although its type is
   * InternetAndDownloadService.
   */
  private final Provider<InternetAndDownloadService> genericRepositoryProvider;

  /**
   * Named after the target field googleAdsRepository, although its type is InterstitialAdLoader.
   */
  private final Provider<InterstitialAdLoader> googleAdsRepositoryProvider;

  private final Provider<ImpressionTagsRepository> defaultImpressionTagsRepositoryProvider;

  /**
   * No null checks are made here; a null provider only fails with a NullPointerException when
   * injectMembers calls get() on it.
   */
  public InCallFragment_MembersInjector(Provider<AdsHistoryLogic> adsHistoryLogicProvider,
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider,
      Provider<AdsDisplayLogic> defaultAdsDisplayLogicProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<InternetAndDownloadService> genericRepositoryProvider,
      Provider<InterstitialAdLoader> googleAdsRepositoryProvider,
      Provider<ImpressionTagsRepository> defaultImpressionTagsRepositoryProvider) {
    this.adsHistoryLogicProvider = adsHistoryLogicProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.adViewTriggerEventsLogicProvider = adViewTriggerEventsLogicProvider;
    this.defaultAdsDisplayLogicProvider = defaultAdsDisplayLogicProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.baseForegroundServiceUtilsProvider = baseForegroundServiceUtilsProvider;
    this.configurationRallaTroRepositoryProvider = configurationRallaTroRepositoryProvider;
    this.genericRepositoryProvider = genericRepositoryProvider;
    this.googleAdsRepositoryProvider = googleAdsRepositoryProvider;
    this.defaultImpressionTagsRepositoryProvider = defaultImpressionTagsRepositoryProvider;
  }

  /**
   * Static factory that does nothing but call the constructor with the same ten providers in the
   * same order.
   */
  public static MembersInjector<InCallFragment> create(
      Provider<AdsHistoryLogic> adsHistoryLogicProvider,
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider,
      Provider<AdsDisplayLogic> defaultAdsDisplayLogicProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<InternetAndDownloadService> genericRepositoryProvider,
      Provider<InterstitialAdLoader> googleAdsRepositoryProvider,
      Provider<ImpressionTagsRepository> defaultImpressionTagsRepositoryProvider) {
    // Arguments are matched by position, but every parameter has a distinct type, so a swapped
    // pair would not compile.
    return new InCallFragment_MembersInjector(adsHistoryLogicProvider, googleAdsLogicProvider, adViewTriggerEventsLogicProvider, defaultAdsDisplayLogicProvider, userRepositoryProvider, baseForegroundServiceUtilsProvider, configurationRallaTroRepositoryProvider, genericRepositoryProvider, googleAdsRepositoryProvider, defaultImpressionTagsRepositoryProvider);
  }

  /**
   * Each provider is resolved and assigned in turn, in the fixed order of the lines below, and any
   * earlier field value on the instance is overwritten.
   */
  @Override
  public void injectMembers(InCallFragment instance) {
    // If a get() call throws, fields set by earlier lines stay assigned while later ones keep
    // whatever they held before.
    injectAdsHistoryLogic(instance, adsHistoryLogicProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
    injectAdViewTriggerEventsLogic(instance, adViewTriggerEventsLogicProvider.get());
    injectDefaultAdsDisplayLogic(instance, defaultAdsDisplayLogicProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectBaseForegroundServiceUtils(instance, baseForegroundServiceUtilsProvider.get());
    injectConfigurationRallaTroRepository(instance, configurationRallaTroRepositoryProvider.get());
    injectGenericRepository(instance, genericRepositoryProvider.get());
    injectGoogleAdsRepository(instance, googleAdsRepositoryProvider.get());
    injectDefaultImpressionTagsRepository(instance, defaultImpressionTagsRepositoryProvider.get());
  }

  /**
   * The annotation string must name the exact field that the body writes, as package, class and
   * field name.
   */
  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.adViewTriggerEventsLogic")
  public static void injectAdViewTriggerEventsLogic(InCallFragment instance,
      AdViewTriggerEventsLogic adViewTriggerEventsLogic) {
    // Plain assignment with no null check, so a null argument clears the field.
    instance.adViewTriggerEventsLogic = adViewTriggerEventsLogic;
  }

  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.adsHistoryLogic")
  public static void injectAdsHistoryLogic(InCallFragment instance, AdsHistoryLogic adsHistoryLogic) {
    instance.adsHistoryLogic = adsHistoryLogic;
  }

  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.baseForegroundServiceUtils")
  public static void injectBaseForegroundServiceUtils(InCallFragment instance,
      BaseForegroundServiceUtils baseForegroundServiceUtils) {
    instance.baseForegroundServiceUtils = baseForegroundServiceUtils;
  }

  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.configurationRallaTroRepository")
  public static void injectConfigurationRallaTroRepository(InCallFragment instance,
      RallaTroConfigurationRepository configurationRallaTroRepository) {
    instance.configurationRallaTroRepository = configurationRallaTroRepository;
  }

  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.defaultAdsDisplayLogic")
  public static void injectDefaultAdsDisplayLogic(InCallFragment instance,
      AdsDisplayLogic defaultAdsDisplayLogic) {
    instance.defaultAdsDisplayLogic = defaultAdsDisplayLogic;
  }

  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.defaultImpressionTagsRepository")
  public static void injectDefaultImpressionTagsRepository(InCallFragment instance,
      ImpressionTagsRepository defaultImpressionTagsRepository) {
    instance.defaultImpressionTagsRepository = defaultImpressionTagsRepository;
  }

  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.genericRepository")
  public static void injectGenericRepository(InCallFragment instance,
      InternetAndDownloadService genericRepository) {
    instance.genericRepository = genericRepository;
  }

  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.googleAdsLogic")
  public static void injectGoogleAdsLogic(InCallFragment instance, AdsManager googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }

  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.googleAdsRepository")
  public static void injectGoogleAdsRepository(InCallFragment instance,
      InterstitialAdLoader googleAdsRepository) {
    instance.googleAdsRepository = googleAdsRepository;
  }

  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.userRepository")
  public static void injectUserRepository(InCallFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
