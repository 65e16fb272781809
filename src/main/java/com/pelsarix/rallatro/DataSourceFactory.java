/*
 * Provides an InterestsService to Dagger by calling AppModule.INSTANCE.provideInterestsRepository
 * with a SmartAddApi and a Lazy ApiRequestHelper. get() gathers these from the stored providers,
 * and provideDataSource is the static path that takes them already resolved.
 */
package com.pelsarix.rallatro;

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

import app.data.repository.InterestsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceFactory implements Factory<InterestsService> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> clientProvider;

  public DataSourceFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> clientProvider) {
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public InterestsService get() {
    // The API provider runs now. The helper provider runs only once the service first calls get()
    // on the Lazy, and later calls reuse that result. Each get() here produces a new module call.
    return provideDataSource(apiProvider.get(), DoubleCheck.lazy(clientProvider));
  }

  public static DataSourceFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> clientProvider) {
    return new DataSourceFactory(apiProvider, clientProvider);
  }

  public static InterestsService provideDataSource(SmartAddApi api,
      Lazy<ApiRequestHelper> client) {
    // checkNotNullFromProvides rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInterestsRepository(api, client));
  }
}
