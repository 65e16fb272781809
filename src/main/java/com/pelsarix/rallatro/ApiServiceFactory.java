/*
 * Supplies an AdViewTriggerEventsRepository to Dagger by handing a SmartAddApi and a Lazy
 * ApiRequestHelper to AppModule.INSTANCE.provideAdViewTriggerEventsRepository. The instance get()
 * builds its arguments from the providers, and the static provideApiService takes them already
 * resolved.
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

import app.data.repository.AdViewTriggerEventsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceFactory implements Factory<AdViewTriggerEventsRepository> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> clientProvider;

  public ApiServiceFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> clientProvider) {
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AdViewTriggerEventsRepository get() {
    // Only the SmartAddApi provider is called here. The helper provider waits until the repository
    // first calls get() on the Lazy, and the DoubleCheck wrapper then reuses that single result.
    return provideApiService(apiProvider.get(), DoubleCheck.lazy(clientProvider));
  }

  public static ApiServiceFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> clientProvider) {
    return new ApiServiceFactory(apiProvider, clientProvider);
  }

  public static AdViewTriggerEventsRepository provideApiService(SmartAddApi api,
      Lazy<ApiRequestHelper> client) {
    // A null return from the module method fails here with a NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdViewTriggerEventsRepository(api, client));
  }
}
