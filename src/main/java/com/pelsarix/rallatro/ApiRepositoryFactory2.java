/*
 * Builds a DownloadedAdsRecordsService for Dagger by handing a SmartAddApi and a lazily resolved
 * ApiRequestHelper to AppModule.INSTANCE.provideDownloadedAdsRecordsRepository. Both providers are
 * stored at construction and read on every get(). Nothing is cached here, so each get() makes a
 * fresh module call with a fresh Lazy.
 */
package com.pelsarix.rallatro;

import app.data.repository.DownloadedAdsRecordsService;

import com.pelsarix.rallatro.utils.data.api.SmartAddApi;
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiRepositoryFactory2 implements Factory<DownloadedAdsRecordsService> {
  private final Provider<SmartAddApi> smartAddApiProvider;

  private final Provider<ApiRequestHelper> utilsProvider;

  public ApiRepositoryFactory2(Provider<SmartAddApi> smartAddApiProvider,
      Provider<ApiRequestHelper> utilsProvider) {
    this.smartAddApiProvider = smartAddApiProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public DownloadedAdsRecordsService get() {
    // The SmartAddApi is resolved now, but the helper is wrapped in DoubleCheck.lazy. Its provider
    // runs only when the built service first calls get() on that Lazy, and at most once for that
    // Lazy.
    return provideApiRepository(smartAddApiProvider.get(), DoubleCheck.lazy(utilsProvider));
  }

  public static ApiRepositoryFactory2 create(Provider<SmartAddApi> smartAddApiProvider,
      Provider<ApiRequestHelper> utilsProvider) {
    return new ApiRepositoryFactory2(smartAddApiProvider, utilsProvider);
  }

  /**
   * The static form takes already resolved arguments, so it can be called without a factory
   * instance. The same null check applies.
   */
  public static DownloadedAdsRecordsService provideApiRepository(SmartAddApi smartAddApi,
      Lazy<ApiRequestHelper> utilsLazy) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // callers never see null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadedAdsRecordsRepository(smartAddApi, utilsLazy));
  }
}
