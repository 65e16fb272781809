/*
 * Supplies AdsRepository to the dependency graph in the same way as the scheduler-task factory.
 * get() resolves the SmartAddApi at once, wraps the ApiRequestHelper provider in a lazy wrapper
 * that caches its value, and leaves construction to AppModule.provideAdsRepository.
 */
package com.pelsarix.rallatro;

import app.data.repository.AdsRepository;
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
public final class ApiServiceFactory2 implements Factory<AdsRepository> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> apiRequestHelperProvider;

  public ApiServiceFactory2(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> apiRequestHelperProvider) {
    this.apiProvider = apiProvider;
    this.apiRequestHelperProvider = apiRequestHelperProvider;
  }

  @Override
  public AdsRepository get() {
    // Each call builds a new DoubleCheck wrapper, so the helper is cached per returned repository
    // and not across calls. This factory keeps no result of its own.
    return provide(apiProvider.get(), DoubleCheck.lazy(apiRequestHelperProvider));
  }

  public static ApiServiceFactory2 create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> apiRequestHelperProvider) {
    return new ApiServiceFactory2(apiProvider, apiRequestHelperProvider);
  }

  /**
   * Callable directly with arguments that are already resolved. A null module result fails in
   * checkNotNullFromProvides with a NullPointerException.
   */
  public static AdsRepository provide(SmartAddApi api, Lazy<ApiRequestHelper> apiRequestHelper) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdsRepository(api, apiRequestHelper));
  }
}
