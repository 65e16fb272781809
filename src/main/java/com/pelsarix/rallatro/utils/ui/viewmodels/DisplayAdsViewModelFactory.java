/*
 * Builds DisplayAdsViewModel objects for Dagger from six providers, one for each constructor
 * dependency. The static create method wraps the providers in a factory. get asks each provider
 * for its value in a fixed order and passes the six results to newInstance, which calls the
 * ViewModel constructor. newInstance can also be called directly with objects that are already
 * built.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.rallatro.repository.AdSelector;
import app.rallatro.repository.AdsHistoryRepository;
import app.rallatro.repository.GoogleAdsProvider;
import app.data.repository.AdsRepository;
import app.data.repository.InterstitialAdLoader;
import app.data.repository.RallaTroConfigurationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisplayAdsViewModelFactory implements Factory<DisplayAdsViewModel> {
  /**
   * The providers are only stored here and are not asked for anything until get runs, so building
   * the factory does not build any dependency.
   */
  private final Provider<AdSelector> firstProvider;

  private final Provider<AdsHistoryRepository> secondProvider;

  private final Provider<GoogleAdsProvider> thirdProvider;

  private final Provider<InterstitialAdLoader> fourthProvider;

  private final Provider<AdsRepository> fifthProvider;

  private final Provider<RallaTroConfigurationRepository> sixthProvider;

  public DisplayAdsViewModelFactory(Provider<AdSelector> firstProvider,
      Provider<AdsHistoryRepository> secondProvider, Provider<GoogleAdsProvider> thirdProvider,
      Provider<InterstitialAdLoader> fourthProvider, Provider<AdsRepository> fifthProvider,
      Provider<RallaTroConfigurationRepository> sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  @Override
  public DisplayAdsViewModel get() {
    // Java evaluates arguments left to right, so the providers are called first to sixth on every
    // call. Each call returns a new ViewModel, because nothing is cached. If any provider throws,
    // no ViewModel is built.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }

  public static DisplayAdsViewModelFactory create(Provider<AdSelector> firstProvider,
      Provider<AdsHistoryRepository> secondProvider, Provider<GoogleAdsProvider> thirdProvider,
      Provider<InterstitialAdLoader> fourthProvider, Provider<AdsRepository> fifthProvider,
      Provider<RallaTroConfigurationRepository> sixthProvider) {
    // Returns a new factory on each call. Nothing checks the providers for null, so a null
    // provider fails with NullPointerException only when get reaches it.
    return new DisplayAdsViewModelFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  public static DisplayAdsViewModel newInstance(AdSelector adsDisplayLogic,
      AdsHistoryRepository adsHistoryLogic, GoogleAdsProvider googleAdsLogic,
      InterstitialAdLoader googleAdsRepository, AdsRepository adsRepository,
      RallaTroConfigurationRepository configurationRallaTroRepository) {
    // The position of an argument, not its parameter name, decides which constructor parameter it
    // fills. The six types are all distinct, so a reordering here or in get fails to compile.
    return new DisplayAdsViewModel(adsDisplayLogic, adsHistoryLogic, googleAdsLogic, googleAdsRepository, adsRepository, configurationRallaTroRepository);
  }
}
