/*
 * Builds the scheduler-task record repository for the dependency graph. It takes a SmartAddApi
 * from its provider, wraps the request-helper provider in a Lazy, and passes both to AppModule.
 * The instance path (create, then get()) is for use through the graph, while the static provide
 * method lets other generated code call the module directly with arguments it already holds.
 */
package com.pelsarix.rallatro;

import app.data.repository.SchedulerTaskRecordRepository;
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
public final class ApiRepositoryFactory implements Factory<SchedulerTaskRecordRepository> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> apiRequestHelperProvider;

  public ApiRepositoryFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> apiRequestHelperProvider) {
    this.apiProvider = apiProvider;
    this.apiRequestHelperProvider = apiRequestHelperProvider;
  }

  @Override
  public SchedulerTaskRecordRepository get() {
    // The API is resolved on every get(). DoubleCheck.lazy holds back the helper until the
    // repository first asks for it, then keeps that one helper for later calls through the same
    // Lazy.
    return provide(apiProvider.get(), DoubleCheck.lazy(apiRequestHelperProvider));
  }

  public static ApiRepositoryFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> apiRequestHelperProvider) {
    return new ApiRepositoryFactory(apiProvider, apiRequestHelperProvider);
  }

  public static SchedulerTaskRecordRepository provide(SmartAddApi api,
      Lazy<ApiRequestHelper> apiRequestHelper) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so a null repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLastSchedulerTasksRunRecordRepository(api, apiRequestHelper));
  }
}
