/*
 * Creates DefaultUserEligibilityRepository objects for Dagger from a SmartAddApi provider and an
 * ApiRequestHelper provider. get() asks the API provider for an instance at once and hands the
 * helper over only as a Lazy, so no helper is built while the repository is constructed. create()
 * assembles the factory, and newInstance() is the constructor call shared by get() and any caller
 * that already holds both values.
 */
package com.pelsarix.rallatro.utils.data.repositories;

import com.pelsarix.rallatro.utils.data.api.SmartAddApi;
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultUserEligibilityRepository_Factory implements Factory<DefaultUserEligibilityRepository> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> apiUtilsProvider;

  public DefaultUserEligibilityRepository_Factory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> apiUtilsProvider) {
    this.apiProvider = apiProvider;
    this.apiUtilsProvider = apiUtilsProvider;
  }

  @Override
  public DefaultUserEligibilityRepository get() {
    // A fresh repository is returned on every call, because this factory caches nothing itself.
    return newInstance(apiProvider.get(), DoubleCheck.lazy(apiUtilsProvider));
  }

  public static DefaultUserEligibilityRepository_Factory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> apiUtilsProvider) {
    return new DefaultUserEligibilityRepository_Factory(apiProvider, apiUtilsProvider);
  }

  public static DefaultUserEligibilityRepository newInstance(SmartAddApi api,
      Lazy<ApiRequestHelper> apiUtilsLazy) {
    return new DefaultUserEligibilityRepository(api, apiUtilsLazy);
  }
}
