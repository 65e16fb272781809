/*
 * Copies eight dependencies into fields of an AnswerFragment. Dagger builds this class through
 * create, passing one Provider per dependency; injectMembers then calls get on each provider once
 * and hands the result to a static setter that assigns the matching fragment field. The static
 * setters are public, so other generated code can set a single field without the providers.
 * Nothing is cached between calls, so injecting the same fragment twice overwrites every field
 * with whatever the providers return the second time.
 */
package com.android.incallui.answer.impl;

import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsManager;
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.rallatro.repository.AdSelector;

import javax.inject.Provider;

import app.data.repository.ImpressionTagsRepository;
import app.data.repository.InternetAndDownloadService;
import app.data.repository.UserRepository;

/**
 * QualifierMetadata with no values records that none of the injected fields carries a qualifier
 * annotation, so each dependency is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class AnswerFragment_MembersInjector implements MembersInjector<AnswerFragment> {
  /**
   * One provider per injected field. All are final and set only in the constructor, and none is
   * checked for null here, so a null provider fails only when injectMembers calls get on it.
   */
  private final Provider<AdsHistoryLogic> adsHistoryLogicProvider;

  /**
   * The field name differs from the type it supplies: it feeds the fragment's googleAdsLogic
   * field, which holds an AdsManager.
   */
  private final Provider<AdsManager> googleAdsLogicProvider;

  private final Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider;

  private final Provider<AdSelector> adsDisplayLogicProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InternetAndDownloadService> genericRepositoryProvider;

  private final Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider;

  private final Provider<ImpressionTagsRepository> impressionTagsRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public AnswerFragment_MembersInjector(Provider<AdsHistoryLogic> adsHistoryLogicProvider,
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider,
      Provider<AdSelector> adsDisplayLogicProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InternetAndDownloadService> genericRepositoryProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider,
      Provider<ImpressionTagsRepository> impressionTagsRepositoryProvider) {
    this.adsHistoryLogicProvider = adsHistoryLogicProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.adViewTriggerEventsLogicProvider = adViewTriggerEventsLogicProvider;
    this.adsDisplayLogicProvider = adsDisplayLogicProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.genericRepositoryProvider = genericRepositoryProvider;
    this.baseForegroundServiceUtilsProvider = baseForegroundServiceUtilsProvider;
    this.impressionTagsRepositoryProvider = impressionTagsRepositoryProvider;
  }

  /**
   * Static factory that forwards its eight providers to the constructor in the same order; because
   * all eight types differ, a call with misordered arguments fails to compile.
   */
  public static MembersInjector<AnswerFragment> create(
      Provider<AdsHistoryLogic> adsHistoryLogicProvider,
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider,
      Provider<AdSelector> adsDisplayLogicProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InternetAndDownloadService> genericRepositoryProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider,
      Provider<ImpressionTagsRepository> impressionTagsRepositoryProvider) {
    return new AnswerFragment_MembersInjector(adsHistoryLogicProvider, googleAdsLogicProvider, adViewTriggerEventsLogicProvider, adsDisplayLogicProvider, userRepositoryProvider, genericRepositoryProvider, baseForegroundServiceUtilsProvider, impressionTagsRepositoryProvider);
  }

  /**
   * Each provider is called once per injection, and its result is stored before the next one is
   * fetched, in the order listed. An exception from any get stops injection and leaves the later
   * fields unset.
   */
  @Override
  public void injectMembers(AnswerFragment instance) {
    injectAdsHistoryLogic(instance, adsHistoryLogicProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
    injectAdViewTriggerEventsLogic(instance, adViewTriggerEventsLogicProvider.get());
    injectAdsDisplayLogic(instance, adsDisplayLogicProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectGenericRepository(instance, genericRepositoryProvider.get());
    injectBaseForegroundServiceUtils(instance, baseForegroundServiceUtilsProvider.get());
    injectImpressionTagsRepository(instance, impressionTagsRepositoryProvider.get());
  }

  /**
   * The annotation string names the fragment field this setter writes, so it must match that
   * field's real name and class.
   */
  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.adsHistoryLogic")
  public static void injectAdsHistoryLogic(AnswerFragment instance,
      AdsHistoryLogic adsHistoryLogic) {
    // Uses direct field assignment, so the fragment's field must be visible from this package; the
    // value is stored as given, including null.
    instance.adsHistoryLogic = adsHistoryLogic;
  }

  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.googleAdsLogic")
  public static void injectGoogleAdsLogic(AnswerFragment instance, AdsManager googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }

  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.adViewTriggerEventsLogic")
  public static void injectAdViewTriggerEventsLogic(AnswerFragment instance,
      AdViewTriggerEventsLogic adViewTriggerEventsLogic) {
    instance.adViewTriggerEventsLogic = adViewTriggerEventsLogic;
  }

  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.adsDisplayLogic")
  public static void injectAdsDisplayLogic(AnswerFragment instance, AdSelector adsDisplayLogic) {
    instance.adsDisplayLogic = adsDisplayLogic;
  }

  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.userRepository")
  public static void injectUserRepository(AnswerFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.genericRepository")
  public static void injectGenericRepository(AnswerFragment instance,
      InternetAndDownloadService genericRepository) {
    // The InternetAndDownloadService instance goes into a field named genericRepository, and the
    // setter does no conversion.
    instance.genericRepository = genericRepository;
  }

  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.baseForegroundServiceUtils")
  public static void injectBaseForegroundServiceUtils(AnswerFragment instance,
      BaseForegroundServiceUtils baseForegroundServiceUtils) {
    instance.baseForegroundServiceUtils = baseForegroundServiceUtils;
  }

  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.impressionTagsRepository")
  public static void injectImpressionTagsRepository(AnswerFragment instance,
      ImpressionTagsRepository impressionTagsRepository) {
    // Last field set by injectMembers; once that method returns normally, all eight fields hold
    // provider results.
    instance.impressionTagsRepository = impressionTagsRepository;
  }
}
