/*
 * Builds InternalAdsBaseViewModel instances from four providers: an ad selector, an ads file
 * manager, an ads repository and an internet/download service. Each get call asks every provider
 * for a value and passes the four, in constructor order, to newInstance, so no view model is
 * cached here.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.data.repository.AdsRepository;
import app.data.repository.InternetAndDownloadService;
import app.rallatro.repository.AdSelector;
import app.rallatro.repository.AdsFileManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InternalAdsBaseViewModelFactory implements Factory<InternalAdsBaseViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<AdSelector> adsDisplayLogicProvider;

  private final Provider<AdsFileManager> adsLogicProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<InternetAndDownloadService> genericRepositoryProvider;

  public InternalAdsBaseViewModelFactory(Provider<AdSelector> adsDisplayLogicProvider,
      Provider<AdsFileManager> adsLogicProvider, Provider<AdsRepository> adsRepositoryProvider,
      Provider<InternetAndDownloadService> genericRepositoryProvider) {
    this.adsDisplayLogicProvider = adsDisplayLogicProvider;
    this.adsLogicProvider = adsLogicProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.genericRepositoryProvider = genericRepositoryProvider;
  }

  @Override
  public InternalAdsBaseViewModel get() {
    // Argument order must match the view model constructor, and newInstance must keep the same
    // order if either one changes.
    return newInstance(adsDisplayLogicProvider.get(), adsLogicProvider.get(), adsRepositoryProvider.get(), genericRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that adds no caching or checks.
   */
  public static InternalAdsBaseViewModelFactory create(
      Provider<AdSelector> adsDisplayLogicProvider, Provider<AdsFileManager> adsLogicProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<InternetAndDownloadService> genericRepositoryProvider) {
    return new InternalAdsBaseViewModelFactory(adsDisplayLogicProvider, adsLogicProvider, adsRepositoryProvider, genericRepositoryProvider);
  }

  /**
   * Builds a view model from dependencies the caller has already resolved, bypassing the
   * providers.
   */
  public static InternalAdsBaseViewModel newInstance(AdSelector adsDisplayLogic,
      AdsFileManager adsLogic, AdsRepository adsRepository,
      InternetAndDownloadService genericRepository) {
    return new InternalAdsBaseViewModel(adsDisplayLogic, adsLogic, adsRepository, genericRepository);
  }
}
