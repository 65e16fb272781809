/*
 * Supplies PushNotificationService through
 * AppModule.INSTANCE.providePushNotificationInfoRepository, from a SmartAddApi resolved at once
 * and an ApiRequestHelper held behind a Lazy.
 */
package com.pelsarix.rallatro;

import com.pelsarix.rallatro.utils.data.api.SmartAddApi;
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper;

import app.data.repository.PushNotificationService;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationServiceFactory implements Factory<PushNotificationService> {
  private final Provider<SmartAddApi> apiProvider;

  // This provider is never called directly here; it is only wrapped into a Lazy inside get().
  private final Provider<ApiRequestHelper> lazyConfigProvider;

  public PushNotificationServiceFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> lazyConfigProvider) {
    this.apiProvider = apiProvider;
    this.lazyConfigProvider = lazyConfigProvider;
  }

  @Override
  public PushNotificationService get() {
    // Wrapping lazyConfigProvider in DoubleCheck.lazy defers the helper until the service first
    // reads it, then caches that one value under a lock; apiProvider is resolved before provide()
    // runs.
    return provide(apiProvider.get(), DoubleCheck.lazy(lazyConfigProvider));
  }

  public static PushNotificationServiceFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> lazyConfigProvider) {
    return new PushNotificationServiceFactory(apiProvider, lazyConfigProvider);
  }

  public static PushNotificationService provide(SmartAddApi api, Lazy<ApiRequestHelper> lazyConfig) {
    // A null from the module method is not passed on; it throws NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePushNotificationInfoRepository(api, lazyConfig));
  }
}
