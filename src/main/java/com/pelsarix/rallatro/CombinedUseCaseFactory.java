/*
 * Supplies an app.rallatro.repository.UserRepository by combining a download gateway, a local
 * store and a registration-events interactor through AppModule.INSTANCE.provideGenericLogic. The
 * local store is a different type with the same simple name, app.data.repository.UserRepository,
 * so it is written fully qualified throughout. Each get() asks all three providers again and calls
 * the module again; no instance is kept here.
 */
package com.pelsarix.rallatro;

import app.data.repository.InternetAndDownloadService;
import app.rallatro.repository.RegistrationEventsRepository;
import app.rallatro.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CombinedUseCaseFactory implements Factory<UserRepository> {
  private final Provider<InternetAndDownloadService> gatewayProvider;

  private final Provider<app.data.repository.UserRepository> localStoreProvider;

  private final Provider<RegistrationEventsRepository> interactorProvider;

  public CombinedUseCaseFactory(Provider<InternetAndDownloadService> gatewayProvider,
      Provider<app.data.repository.UserRepository> localStoreProvider,
      Provider<RegistrationEventsRepository> interactorProvider) {
    this.gatewayProvider = gatewayProvider;
    this.localStoreProvider = localStoreProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UserRepository get() {
    // Java evaluates arguments left to right, so the gateway, local store and interactor providers
    // are queried in that order.
    return provideCombinedUserRepository(gatewayProvider.get(), localStoreProvider.get(), interactorProvider.get());
  }

  public static CombinedUseCaseFactory create(Provider<InternetAndDownloadService> gatewayProvider,
      Provider<app.data.repository.UserRepository> localStoreProvider,
      Provider<RegistrationEventsRepository> interactorProvider) {
    return new CombinedUseCaseFactory(gatewayProvider, localStoreProvider, interactorProvider);
  }

  /**
   * Callable with already resolved instances in place of providers; it applies the same non-null
   * rule as get().
   */
  public static UserRepository provideCombinedUserRepository(InternetAndDownloadService gateway,
      app.data.repository.UserRepository localStore,
      RegistrationEventsRepository interactor) {
    // A null from provideGenericLogic becomes a NullPointerException here instead of being handed
    // to the injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGenericLogic(gateway, localStore, interactor));
  }
}
