/*
 * Builds the AdSelector that Dagger injects by gathering eleven dependencies and passing them to
 * AppModule.INSTANCE.provideDisplayAlgorithmLogic. create() wraps the eleven providers in a
 * factory; each get() pulls one value from every provider, in a fixed order, and forwards them to
 * the static provide(), which can also be called directly when the dependencies are already in
 * hand. The factory keeps no state beyond the providers themselves, so whether two AdSelector
 * requests share objects depends on how those providers are scoped.
 */
package com.pelsarix.rallatro;

import app.data.repository.AdGroupRepository;
import app.data.repository.AdsHistoryRepository;
import app.data.repository.AdsRepository;
import app.data.repository.DisplayAlgorithmRepository;
import app.data.repository.InternetAndDownloadService;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.rallatro.repository.AdSelector;
import app.rallatro.repository.AdsFileManager;
import app.rallatro.repository.DemoAdsLogic;
import app.rallatro.repository.EventLogger;
import app.rallatro.repository.GoogleAdsProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdSelectorFactory implements Factory<AdSelector> {
  // Providers are held rather than values, so each dependency is resolved only when get() runs,
  // not when the factory is built.
  private final Provider<AdsHistoryRepository> adsHistoryRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<AdGroupRepository> adGroupRepositoryProvider;

  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<DemoAdsLogic> demoAdsLogicProvider;

  private final Provider<GoogleAdsProvider> googleAdsProviderProvider;

  private final Provider<AdsFileManager> adsFileManagerProvider;

  private final Provider<DisplayAlgorithmRepository> displayAlgorithmRepositoryProvider;

  private final Provider<InternetAndDownloadService> internetAndDownloadServiceProvider;

  // Stores the providers without calling them, so building the factory constructs none of the
  // dependencies.
  public AdSelectorFactory(Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider, Provider<AdGroupRepository> adGroupRepositoryProvider,
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<DemoAdsLogic> demoAdsLogicProvider, Provider<GoogleAdsProvider> googleAdsProviderProvider,
      Provider<AdsFileManager> adsFileManagerProvider, Provider<DisplayAlgorithmRepository> displayAlgorithmRepositoryProvider,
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
  public AdSelector get() {
    // Calls get() on the providers left to right, so dependencies are created in this order; if
    // one throws, the later ones are never asked. The values go straight into provide() in the
    // same positions.
    return provide(adsHistoryRepositoryProvider.get(), adsRepositoryProvider.get(), adGroupRepositoryProvider.get(), rallaTroConfigurationRepositoryProvider.get(), userRepositoryProvider.get(), eventLoggerProvider.get(), demoAdsLogicProvider.get(), googleAdsProviderProvider.get(), adsFileManagerProvider.get(), displayAlgorithmRepositoryProvider.get(), internetAndDownloadServiceProvider.get());
  }

  // Adds nothing beyond the constructor: every call returns a new factory rather than a shared
  // one.
  public static AdSelectorFactory create(Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider, Provider<AdGroupRepository> adGroupRepositoryProvider,
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<DemoAdsLogic> demoAdsLogicProvider, Provider<GoogleAdsProvider> googleAdsProviderProvider,
      Provider<AdsFileManager> adsFileManagerProvider, Provider<DisplayAlgorithmRepository> displayAlgorithmRepositoryProvider,
      Provider<InternetAndDownloadService> internetAndDownloadServiceProvider) {
    return new AdSelectorFactory(adsHistoryRepositoryProvider, adsRepositoryProvider, adGroupRepositoryProvider, rallaTroConfigurationRepositoryProvider, userRepositoryProvider, eventLoggerProvider, demoAdsLogicProvider, googleAdsProviderProvider, adsFileManagerProvider, displayAlgorithmRepositoryProvider, internetAndDownloadServiceProvider);
  }

  // Parameter names follow the module method, so some differ from their types: demoRepository is
  // the AdGroupRepository, fileUtils the AdsFileManager, displayRepository the
  // DisplayAlgorithmRepository and imageDownloadService the InternetAndDownloadService.
  public static AdSelector provide(AdsHistoryRepository adsHistoryRepository,
      AdsRepository adRepository, AdGroupRepository demoRepository,
      RallaTroConfigurationRepository configurationRepository, UserRepository userRepository,
      EventLogger eventLogger, DemoAdsLogic demoAdsLogic, GoogleAdsProvider googleAdsProvider,
      AdsFileManager fileUtils, DisplayAlgorithmRepository displayRepository,
      InternetAndDownloadService imageDownloadService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null AdSelector; a non-null result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDisplayAlgorithmLogic(adsHistoryRepository, adRepository, demoRepository, configurationRepository, userRepository, eventLogger, demoAdsLogic, googleAdsProvider, fileUtils, displayRepository, imageDownloadService));
  }
}
