/*
 * Builds OverlayBaseViewModel instances from an AdSelector provider and an
 * InternetAndDownloadService provider. The get method resolves both on each call and passes them
 * to newInstance, so no view model is kept here.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.data.repository.InternetAndDownloadService;
import app.rallatro.repository.AdSelector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverlayBaseViewModelFactory implements Factory<OverlayBaseViewModel> {
  /**
   * Keeping providers rather than values defers resolution until get runs instead of doing it at
   * construction.
   */
  private final Provider<AdSelector> defaultAdsDisplayLogicProvider;

  private final Provider<InternetAndDownloadService> genericRepositoryProvider;

  public OverlayBaseViewModelFactory(Provider<AdSelector> defaultAdsDisplayLogicProvider,
      Provider<InternetAndDownloadService> genericRepositoryProvider) {
    this.defaultAdsDisplayLogicProvider = defaultAdsDisplayLogicProvider;
    this.genericRepositoryProvider = genericRepositoryProvider;
  }

  @Override
  public OverlayBaseViewModel get() {
    // AdSelector goes first, matching the view model constructor order.
    return newInstance(defaultAdsDisplayLogicProvider.get(), genericRepositoryProvider.get());
  }

  public static OverlayBaseViewModelFactory create(
      Provider<AdSelector> defaultAdsDisplayLogicProvider,
      Provider<InternetAndDownloadService> genericRepositoryProvider) {
    return new OverlayBaseViewModelFactory(defaultAdsDisplayLogicProvider, genericRepositoryProvider);
  }

  /**
   * Direct construction path for already-resolved dependencies that bypasses both providers.
   */
  public static OverlayBaseViewModel newInstance(AdSelector defaultAdsDisplayLogic,
      InternetAndDownloadService genericRepository) {
    return new OverlayBaseViewModel(defaultAdsDisplayLogic, genericRepository);
  }
}
