/*
 * Supplies AdsDisplayLogic with its eleven collaborators: ad history, ads, ad groups,
 * configuration, user, event logging, demo ads, GoogleAdsProvider, file management, display
 * algorithm and the internet and download service. get() resolves each provider once and hands the
 * results to newInstance, which calls the AdsDisplayLogic constructor. create wraps the
 * constructor, and newInstance lets code with ready instances skip the providers entirely.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.AdGroupRepository;
import app.data.repository.AdsHistoryRepository;
import app.data.repository.AdsRepository;
import app.data.repository.DisplayAlgorithmRepository;
import app.data.repository.InternetAndDownloadService;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import app.rallatro.repository.AdsFileManager;
import app.rallatro.repository.DemoAdsLogic;
import app.rallatro.repository.EventLogger;
import app.rallatro.repository.GoogleAdsProvider;

/**
 * Implements Factory<AdsDisplayLogic>. Nothing here caches the result, so each get() call
 * constructs a fresh AdsDisplayLogic through newInstance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdsDisplayLogicFactory implements Factory<AdsDisplayLogic> {
  /**
   * The eleven provider fields are final and set once in the constructor. Their declaration order
   * matches both the order get() resolves them and the order newInstance passes them on.
   */
  private final Provider<AdsHistoryRepository> adsHistoryRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<AdGroupRepository> adGroupRepositoryProvider;

  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * EventLogger, DemoAdsLogic, GoogleAdsProvider and AdsFileManager come from the rallatro
   * repository package. The other seven dependencies come from the data repository package.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<DemoAdsLogic> demoAdsLogicProvider;

  private final Provider<GoogleAdsProvider> googleAdsProviderProvider;

  private final Provider<AdsFileManager> adsFileManagerProvider;

  private final Provider<DisplayAlgorithmRepository> displayAlgorithmRepositoryProvider;

  private final Provider<InternetAndDownloadService> internetAndDownloadServiceProvider;

  /**
   * Accepts the providers positionally and stores them without resolving or null-checking them. A
   * null provider surfaces as a NullPointerException only when get() runs.
   */
  public AdsDisplayLogicFactory(Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider, Provider<AdGroupRepository> adGroupRepositoryProvider,
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<DemoAdsLogic> demoAdsLogicProvider, Provider<GoogleAdsProvider> googleAdsProviderProvider,
      Provider<AdsFileManager> adsFileManagerProvider,
      Provider<DisplayAlgorithmRepository> displayAlgorithmRepositoryProvider,
      Provider<InternetAndDownloadService> internetAndDownloadServiceProvider) {
    this.adsHistoryRepositoryProvider = adsHistoryRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.adGroupRepositoryProvider = adGroupRepositoryProvider;
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.demoAdsLogicProvider = demoAdsLogicProvider;
    this.googleAdsProviderProvider = googleAdsProviderProvider;
    this.adsFileManagerProvider = adsFileManagerProvider;
    this.displayAlgorithmRepositoryProvider = displayAlgorithmRepositoryProvider;
    this.internetAndDownloadServiceProvider = internetAndDownloadServiceProvider;
  }

  @Override
  public AdsDisplayLogic get() {
    // Each provider is called exactly once per get(), left to right, from history to the download
    // service. An exception from any provider aborts construction and leaves the later providers
    // uncalled.
    return newInstance(adsHistoryRepositoryProvider.get(), adsRepositoryProvider.get(), adGroupRepositoryProvider.get(), rallaTroConfigurationRepositoryProvider.get(), userRepositoryProvider.get(), eventLoggerProvider.get(), demoAdsLogicProvider.get(), googleAdsProviderProvider.get(), adsFileManagerProvider.get(), displayAlgorithmRepositoryProvider.get(), internetAndDownloadServiceProvider.get());
  }

  /**
   * Takes the same argument order as the constructor and returns a new factory on every call.
   */
  public static AdsDisplayLogicFactory create(Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider, Provider<AdGroupRepository> adGroupRepositoryProvider,
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<DemoAdsLogic> demoAdsLogicProvider, Provider<GoogleAdsProvider> googleAdsProviderProvider,
      Provider<AdsFileManager> adsFileManagerProvider,
      Provider<DisplayAlgorithmRepository> displayAlgorithmRepositoryProvider,
      Provider<InternetAndDownloadService> internetAndDownloadServiceProvider) {
    return new AdsDisplayLogicFactory(adsHistoryRepositoryProvider, adsRepositoryProvider, adGroupRepositoryProvider, rallaTroConfigurationRepositoryProvider, userRepositoryProvider, eventLoggerProvider, demoAdsLogicProvider, googleAdsProviderProvider, adsFileManagerProvider, displayAlgorithmRepositoryProvider, internetAndDownloadServiceProvider);
  }

  /**
   * Takes the eleven dependencies already resolved. The parameter order, history first and
   * download service last, must match the AdsDisplayLogic constructor, and any null passed here
   * reaches that constructor unchanged.
   */
  public static AdsDisplayLogic newInstance(AdsHistoryRepository adsHistoryRepository, AdsRepository adsRepository,
      AdGroupRepository adGroupRepository, RallaTroConfigurationRepository rallaTroConfigurationRepository,
      UserRepository userRepository, EventLogger eventLogger, DemoAdsLogic demoAdsLogic,
      GoogleAdsProvider googleAdsProvider, AdsFileManager adsFileManager,
      DisplayAlgorithmRepository displayAlgorithmRepository,
      InternetAndDownloadService internetAndDownloadService) {
    return new AdsDisplayLogic(adsHistoryRepository, adsRepository, adGroupRepository, rallaTroConfigurationRepository, userRepository, eventLogger, demoAdsLogic, googleAdsProvider, adsFileManager, displayAlgorithmRepository, internetAndDownloadService);
  }
}
