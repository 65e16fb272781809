/*
 * Dagger-generated factory for GoogleAdsProvider, built by AppModule.provideGoogleAdsLogic from
 * six dependencies: configuration, interstitial loader, download tracker, banner repository, user
 * repository and permission utilities. Each get resolves all six providers and makes one module
 * call. A null result throws rather than being injected.
 */
package com.pelsarix.rallatro;

import app.data.repository.GoogleBannerAdRepository;
import app.data.repository.InterstitialAdDownloadTracker;
import app.data.repository.InterstitialAdLoader;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

import app.rallatro.repository.GoogleAdsProvider;

import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiDepsFactory implements Factory<GoogleAdsProvider> {
  /**
   * The six provider fields are named by position, first through sixth, and each one is paired
   * with the module parameter at that same position.
   */
  private final Provider<RallaTroConfigurationRepository> firstProvider;

  private final Provider<InterstitialAdLoader> secondProvider;

  private final Provider<InterstitialAdDownloadTracker> thirdProvider;

  private final Provider<GoogleBannerAdRepository> fourthProvider;

  private final Provider<UserRepository> fifthProvider;

  private final Provider<PermissionsUtils> sixthProvider;

  public MultiDepsFactory(Provider<RallaTroConfigurationRepository> firstProvider,
      Provider<InterstitialAdLoader> secondProvider,
      Provider<InterstitialAdDownloadTracker> thirdProvider,
      Provider<GoogleBannerAdRepository> fourthProvider, Provider<UserRepository> fifthProvider,
      Provider<PermissionsUtils> sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  @Override
  public GoogleAdsProvider get() {
    // Resolves the providers eagerly and in order, first to sixth, on every call. If any provider
    // throws, the ones after it are never asked, and no GoogleAdsProvider is built.
    return provideGoogleAdsProvider(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }

  public static MultiDepsFactory create(Provider<RallaTroConfigurationRepository> firstProvider,
      Provider<InterstitialAdLoader> secondProvider,
      Provider<InterstitialAdDownloadTracker> thirdProvider,
      Provider<GoogleBannerAdRepository> fourthProvider, Provider<UserRepository> fifthProvider,
      Provider<PermissionsUtils> sixthProvider) {
    return new MultiDepsFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  public static GoogleAdsProvider provideGoogleAdsProvider(RallaTroConfigurationRepository first,
      InterstitialAdLoader second, InterstitialAdDownloadTracker third,
      GoogleBannerAdRepository fourth, UserRepository fifth, PermissionsUtils sixth) {
    // Arguments are passed by position. Because each parameter has its own type, a reordering
    // shows up as a compile error instead of a wrong wiring.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGoogleAdsLogic(first, second, third, fourth, fifth, sixth));
  }
}
