/*
 * Dagger-generated factory for UserRepository. It passes a SmartAddApi and a Lazy ApiRequestHelper
 * to AppModule.provideUserRepository and rejects a null result. Each call to get produces a new
 * instance.
 */
package com.pelsarix.rallatro;

import app.data.repository.UserRepository;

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
public final class ApiUtilsRepositoryFactory implements Factory<UserRepository> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> utilsProvider;

  public ApiUtilsRepositoryFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> utilsProvider) {
    this.apiProvider = apiProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public UserRepository get() {
    // The helper is lazy here, and RepositoryUtilsFactory builds ApiRequestHelper from a
    // UserRepository. Deferring the helper lets the two types depend on each other without one
    // needing the other already built.
    return provideRepository(apiProvider.get(), DoubleCheck.lazy(utilsProvider));
  }

  public static ApiUtilsRepositoryFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> utilsProvider) {
    return new ApiUtilsRepositoryFactory(apiProvider, utilsProvider);
  }

  public static UserRepository provideRepository(SmartAddApi api, Lazy<ApiRequestHelper> utils) {
    // Throws if the module returns null instead of injecting null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserRepository(api, utils));
  }
}
