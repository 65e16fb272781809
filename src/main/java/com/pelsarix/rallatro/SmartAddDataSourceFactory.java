/*
 * Builds a VoucherEligibilityService by passing a SmartAddApi and a lazily resolved
 * ApiRequestHelper to AppModule.INSTANCE.provideUserEligibilityRepository. Both providers are
 * captured at construction and read on each get(). Nothing is cached, so every get() makes a new
 * module call with a new Lazy.
 */
package com.pelsarix.rallatro;

import app.data.repository.VoucherEligibilityService;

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
public final class SmartAddDataSourceFactory implements Factory<VoucherEligibilityService> {
  private final Provider<SmartAddApi> smartAddApiProvider;

  private final Provider<ApiRequestHelper> utilsProvider;

  public SmartAddDataSourceFactory(Provider<SmartAddApi> smartAddApiProvider,
      Provider<ApiRequestHelper> utilsProvider) {
    this.smartAddApiProvider = smartAddApiProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public VoucherEligibilityService get() {
    // The API is resolved immediately. The helper provider runs only on the first get() of the
    // DoubleCheck Lazy, and that result is memoized for that Lazy alone.
    return provideDataSource(smartAddApiProvider.get(), DoubleCheck.lazy(utilsProvider));
  }

  public static SmartAddDataSourceFactory create(Provider<SmartAddApi> smartAddApiProvider,
      Provider<ApiRequestHelper> utilsProvider) {
    return new SmartAddDataSourceFactory(smartAddApiProvider, utilsProvider);
  }

  /**
   * Static entry for callers that already hold both arguments. It applies the same non-null rule.
   */
  public static VoucherEligibilityService provideDataSource(SmartAddApi smartAddApi,
      Lazy<ApiRequestHelper> utilsLazy) {
    // If provideUserEligibilityRepository returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserEligibilityRepository(smartAddApi, utilsLazy));
  }
}
