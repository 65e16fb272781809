/*
 * Supplies DefaultRegistrationEventsRepository objects to Dagger from two providers held as
 * fields. get() resolves a SmartAddApi at once but passes the ApiRequestHelper only as a Lazy, so
 * the helper is requested from its provider when the repository first reads it, not while the
 * repository is built. create() wraps the providers in a factory, and newInstance() is the direct
 * constructor call that get() uses.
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
public final class DefaultRegistrationEventsRepository_Factory implements Factory<DefaultRegistrationEventsRepository> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> apiUtilsProvider;

  public DefaultRegistrationEventsRepository_Factory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> apiUtilsProvider) {
    this.apiProvider = apiProvider;
    this.apiUtilsProvider = apiUtilsProvider;
  }

  @Override
  public DefaultRegistrationEventsRepository get() {
    // DoubleCheck.lazy caches the first value it gets, so one repository reuses a single helper
    // after its first access.
    return newInstance(apiProvider.get(), DoubleCheck.lazy(apiUtilsProvider));
  }

  public static DefaultRegistrationEventsRepository_Factory create(
      Provider<SmartAddApi> apiProvider, Provider<ApiRequestHelper> apiUtilsProvider) {
    return new DefaultRegistrationEventsRepository_Factory(apiProvider, apiUtilsProvider);
  }

  public static DefaultRegistrationEventsRepository newInstance(SmartAddApi api,
      Lazy<ApiRequestHelper> apiUtilsLazy) {
    return new DefaultRegistrationEventsRepository(api, apiUtilsLazy);
  }
}
