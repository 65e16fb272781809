/*
 * Supplies a PushNotificationRepository by pairing a PushNotificationService with a UserRepository
 * and handing both to AppModule.INSTANCE.providePushNotificationInfoLogic.
 * PushNotificationServiceFactory in this package produces the same service type.
 */
package com.pelsarix.rallatro;

import app.data.repository.PushNotificationService;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.rallatro.repository.PushNotificationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProviderPairFactory implements Factory<PushNotificationRepository> {
  // Stored as providers, so resolution waits until get().
  private final Provider<PushNotificationService> pushNotificationServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ProviderPairFactory(Provider<PushNotificationService> pushNotificationServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.pushNotificationServiceProvider = pushNotificationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PushNotificationRepository get() {
    // The push service provider is called before the user provider, each once per request.
    return provide(pushNotificationServiceProvider.get(), userRepositoryProvider.get());
  }

  public static ProviderPairFactory create(Provider<PushNotificationService> pushNotificationServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProviderPairFactory(pushNotificationServiceProvider, userRepositoryProvider);
  }

  public static PushNotificationRepository provide(PushNotificationService pushNotificationService,
      UserRepository userRepository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // callers can rely on a non-null result.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePushNotificationInfoLogic(pushNotificationService, userRepository));
  }
}
