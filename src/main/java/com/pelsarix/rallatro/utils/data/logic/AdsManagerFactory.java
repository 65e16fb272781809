/*
 * Produces AdsManager from six dependencies: configuration, InterstitialAdLoader,
 * InterstitialAdDownloadTracker, GoogleBannerAdRepository, the user repository and
 * PermissionsUtils. get() resolves each provider once in declaration order and passes the values
 * through newInstance to the AdsManager constructor, giving a new AdsManager per call. create and
 * newInstance offer the provider-based and instance-based entry points.
 */
package com.pelsarix.rallatro.utils.data.logic;

import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.GoogleBannerAdRepository;
import app.data.repository.InterstitialAdDownloadTracker;
import app.data.repository.InterstitialAdLoader;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

/**
 * AdsManager draws one dependency, PermissionsUtils, from the utilities package; the other five
 * come from the data repository package.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdsManagerFactory implements Factory<AdsManager> {
  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  private final Provider<InterstitialAdLoader> interstitialAdLoaderProvider;

  private final Provider<InterstitialAdDownloadTracker> interstitialAdDownloadTrackerProvider;

  private final Provider<GoogleBannerAdRepository> googleBannerAdRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * PermissionsUtils is the sixth and last dependency, and its provider is resolved after the user
   * repository.
   */
  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  /**
   * Providers are kept as given with no null check; a null one fails only when get() is called.
   */
  public AdsManagerFactory(Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<InterstitialAdLoader> interstitialAdLoaderProvider,
      Provider<InterstitialAdDownloadTracker> interstitialAdDownloadTrackerProvider,
      Provider<GoogleBannerAdRepository> googleBannerAdRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PermissionsUtils> permissionsUtilsProvider) {
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
    this.interstitialAdLoaderProvider = interstitialAdLoaderProvider;
    this.interstitialAdDownloadTrackerProvider = interstitialAdDownloadTrackerProvider;
    this.googleBannerAdRepositoryProvider = googleBannerAdRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
  }

  @Override
  public AdsManager get() {
    // Arguments evaluate left to right, so configuration is resolved first and PermissionsUtils
    // last. An exception from any provider leaves no AdsManager built.
    return newInstance(rallaTroConfigurationRepositoryProvider.get(), interstitialAdLoaderProvider.get(), interstitialAdDownloadTrackerProvider.get(), googleBannerAdRepositoryProvider.get(), userRepositoryProvider.get(), permissionsUtilsProvider.get());
  }

  /**
   * Static form of the constructor with the same parameter order; it returns a new factory on each
   * call.
   */
  public static AdsManagerFactory create(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<InterstitialAdLoader> interstitialAdLoaderProvider,
      Provider<InterstitialAdDownloadTracker> interstitialAdDownloadTrackerProvider,
      Provider<GoogleBannerAdRepository> googleBannerAdRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PermissionsUtils> permissionsUtilsProvider) {
    return new AdsManagerFactory(rallaTroConfigurationRepositoryProvider, interstitialAdLoaderProvider, interstitialAdDownloadTrackerProvider, googleBannerAdRepositoryProvider, userRepositoryProvider, permissionsUtilsProvider);
  }

  /**
   * Order must follow the AdsManager constructor: the interstitial loader comes before the
   * download tracker.
   */
  public static AdsManager newInstance(RallaTroConfigurationRepository rallaTroConfigurationRepository,
      InterstitialAdLoader interstitialAdLoader, InterstitialAdDownloadTracker interstitialAdDownloadTracker,
      GoogleBannerAdRepository googleBannerAdRepository, UserRepository userRepository,
      PermissionsUtils permissionsUtils) {
    return new AdsManager(rallaTroConfigurationRepository, interstitialAdLoader, interstitialAdDownloadTracker, googleBannerAdRepository, userRepository, permissionsUtils);
  }
}
