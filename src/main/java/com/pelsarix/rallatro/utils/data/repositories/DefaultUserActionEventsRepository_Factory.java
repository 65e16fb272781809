/*
 * Produces DefaultUserActionEventsRepository instances through Dagger's Factory contract. Each
 * get() call yields a new repository. The SmartAddApi is fetched from its provider on the spot,
 * while the ApiRequestHelper provider is wrapped in a Lazy that delays creating the helper until
 * the repository first reads it. newInstance() holds the single constructor call, and create() is
 * the static method that builds this factory.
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
public final class DefaultUserActionEventsRepository_Factory implements Factory<DefaultUserActionEventsRepository> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> apiUtilsProvider;

  public DefaultUserActionEventsRepository_Factory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> apiUtilsProvider) {
    this.apiProvider = apiProvider;
    this.apiUtilsProvider = apiUtilsProvider;
  }

  @Override
  public DefaultUserActionEventsRepository get() {
    // The Lazy keeps the first helper it obtains, so repeated reads inside one repository do not
    // call the provider again.
    return newInstance(apiProvider.get(), DoubleCheck.lazy(apiUtilsProvider));
  }

  public static DefaultUserActionEventsRepository_Factory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> apiUtilsProvider) {
    return new DefaultUserActionEventsRepository_Factory(apiProvider, apiUtilsProvider);
  }

  public static DefaultUserActionEventsRepository newInstance(SmartAddApi api,
      Lazy<ApiRequestHelper> apiUtilsLazy) {
    return new DefaultUserActionEventsRepository(api, apiUtilsLazy);
  }
}
