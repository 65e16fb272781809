/*
 * Creates PushNotificationInfoLogic from a push notification service and the user repository.
 * get() resolves the service provider first, then the user provider, and passes both through
 * newInstance to the constructor, yielding a new object on each call.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.PushNotificationService;
import app.data.repository.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationInfoLogicFactory implements Factory<PushNotificationInfoLogic> {
  private final Provider<PushNotificationService> pushNotificationServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * No provider is called here; resolution waits until get().
   */
  public PushNotificationInfoLogicFactory(Provider<PushNotificationService> pushNotificationServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.pushNotificationServiceProvider = pushNotificationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PushNotificationInfoLogic get() {
    // If the service provider throws, the user provider is never called.
    return newInstance(pushNotificationServiceProvider.get(), userRepositoryProvider.get());
  }

  public static PushNotificationInfoLogicFactory create(
      Provider<PushNotificationService> pushNotificationServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PushNotificationInfoLogicFactory(pushNotificationServiceProvider, userRepositoryProvider);
  }

  /**
   * Skips the providers entirely; the argument order must match the constructor.
   */
  public static PushNotificationInfoLogic newInstance(PushNotificationService pushNotificationService,
      UserRepository userRepository) {
    return new PushNotificationInfoLogic(pushNotificationService, userRepository);
  }
}
