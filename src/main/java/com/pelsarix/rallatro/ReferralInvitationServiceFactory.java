/*
 * Supplies ReferralInvitationService via AppModule.INSTANCE.provideReferralRepository, taking a
 * SmartAddApi directly and an ApiRequestHelper through a Lazy, so the helper is built only when
 * first used.
 */
package com.pelsarix.rallatro;

import com.pelsarix.rallatro.utils.data.api.SmartAddApi;
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper;

import app.data.repository.ReferralInvitationService;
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
public final class ReferralInvitationServiceFactory implements Factory<ReferralInvitationService> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> lazyConfigProvider;

  public ReferralInvitationServiceFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> lazyConfigProvider) {
    this.apiProvider = apiProvider;
    this.lazyConfigProvider = lazyConfigProvider;
  }

  @Override
  public ReferralInvitationService get() {
    // apiProvider is called once per get(); lazyConfigProvider is not called here at all, only
    // handed to DoubleCheck.lazy, which caches its first value.
    return provide(apiProvider.get(), DoubleCheck.lazy(lazyConfigProvider));
  }

  public static ReferralInvitationServiceFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> lazyConfigProvider) {
    // No shared instance: each call returns a separate factory around the given providers.
    return new ReferralInvitationServiceFactory(apiProvider, lazyConfigProvider);
  }

  public static ReferralInvitationService provide(SmartAddApi api,
      Lazy<ApiRequestHelper> lazyConfig) {
    // A null from the module throws NullPointerException rather than reaching an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReferralRepository(api, lazyConfig));
  }
}
