/*
 * Builds a UserActionEventsRepository by passing a SmartAddApi and a lazily resolved
 * ApiRequestHelper to AppModule.INSTANCE.provideUserActionEventsRepository. The providers are
 * fixed at construction and read on every get(). No result is cached, so each get() creates a new
 * Lazy and repeats the module call.
 */
package com.pelsarix.rallatro;

import app.data.repository.UserActionEventsRepository;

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
public final class SmartAddRepositoryFactory implements Factory<UserActionEventsRepository> {
  private final Provider<SmartAddApi> smartAddApiProvider;

  private final Provider<ApiRequestHelper> utilsProvider;

  public SmartAddRepositoryFactory(Provider<SmartAddApi> smartAddApiProvider,
      Provider<ApiRequestHelper> utilsProvider) {
    this.smartAddApiProvider = smartAddApiProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public UserActionEventsRepository get() {
    // Only the API is resolved now. DoubleCheck.lazy defers the helper provider until the
    // repository first calls get() on the Lazy, then reuses that value for this Lazy.
    return provideRepository(smartAddApiProvider.get(), DoubleCheck.lazy(utilsProvider));
  }

  public static SmartAddRepositoryFactory create(Provider<SmartAddApi> smartAddApiProvider,
      Provider<ApiRequestHelper> utilsProvider) {
    return new SmartAddRepositoryFactory(smartAddApiProvider, utilsProvider);
  }

  /**
   * Takes resolved arguments directly, so it can be used without constructing the factory.
   */
  public static UserActionEventsRepository provideRepository(SmartAddApi smartAddApi,
      Lazy<ApiRequestHelper> utilsLazy) {
    // Throws NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserActionEventsRepository(smartAddApi, utilsLazy));
  }
}
