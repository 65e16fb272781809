/*
 * Builds DefaultUserRepository instances for Dagger. get() takes a SmartAddApi from its provider
 * right away and defers the ApiRequestHelper behind a Lazy. That Lazy requests the helper only on
 * the repository's first access and keeps it afterwards. create() turns the two providers into a
 * factory, and newInstance() performs the constructor call.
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
public final class DefaultUserRepository_Factory implements Factory<DefaultUserRepository> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> apiUtilsProvider;

  public DefaultUserRepository_Factory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> apiUtilsProvider) {
    this.apiProvider = apiProvider;
    this.apiUtilsProvider = apiUtilsProvider;
  }

  @Override
  public DefaultUserRepository get() {
    // No caching here: every get() call constructs a new DefaultUserRepository around its own
    // Lazy.
    return newInstance(apiProvider.get(), DoubleCheck.lazy(apiUtilsProvider));
  }

  public static DefaultUserRepository_Factory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> apiUtilsProvider) {
    return new DefaultUserRepository_Factory(apiProvider, apiUtilsProvider);
  }

  public static DefaultUserRepository newInstance(SmartAddApi api,
      Lazy<ApiRequestHelper> apiUtilsLazy) {
    return new DefaultUserRepository(api, apiUtilsLazy);
  }
}
