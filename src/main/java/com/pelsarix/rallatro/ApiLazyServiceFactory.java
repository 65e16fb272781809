/*
 * Wires a PermissionsHistoryRepository from a SmartAddApi taken at once and an ApiRequestHelper
 * wrapped in a Lazy, so the helper is resolved only when the repository first asks for it.
 */
package com.pelsarix.rallatro;

import com.pelsarix.rallatro.utils.data.api.SmartAddApi;
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper;

import app.data.repository.PermissionsHistoryRepository;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory for PermissionsHistoryRepository: every get() builds a new repository through
 * AppModule.INSTANCE.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiLazyServiceFactory implements Factory<PermissionsHistoryRepository> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> lazyConfigProvider;

  public ApiLazyServiceFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> lazyConfigProvider) {
    this.apiProvider = apiProvider;
    this.lazyConfigProvider = lazyConfigProvider;
  }

  @Override
  public PermissionsHistoryRepository get() {
    // DoubleCheck.lazy caches the first value the helper provider returns, with locking so
    // concurrent first calls see the same object; the api provider, by contrast, is called right
    // away.
    return provide(apiProvider.get(), DoubleCheck.lazy(lazyConfigProvider));
  }

  public static ApiLazyServiceFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> lazyConfigProvider) {
    return new ApiLazyServiceFactory(apiProvider, lazyConfigProvider);
  }

  public static PermissionsHistoryRepository provide(SmartAddApi api,
      Lazy<ApiRequestHelper> lazyConfig) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePermissionHistoryRepository(api, lazyConfig));
  }
}
