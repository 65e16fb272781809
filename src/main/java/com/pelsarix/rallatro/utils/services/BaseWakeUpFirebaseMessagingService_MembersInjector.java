/*
 * Fills the two injectable fields of BaseWakeUpFirebaseMessagingService from providers captured at
 * construction. injectMembers takes one value from each provider and hands it to a static setter
 * that assigns the field directly, so the service's fields must be reachable from this package.
 * The static setters can also be called on their own, with a value that did not come from a
 * provider, and create() is a static shorthand for the constructor that returns the
 * MembersInjector interface type.
 */
package com.pelsarix.rallatro.utils.services;

import com.pelsarix.rallatro.utils.data.logic.PushNotificationInfoLogic;

import app.data.repository.FcmTokenRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseWakeUpFirebaseMessagingService_MembersInjector implements MembersInjector<BaseWakeUpFirebaseMessagingService> {
  private final Provider<PushNotificationInfoLogic> pushNotificationInfoLogicProvider;

  private final Provider<FcmTokenRepository> fcmTokenRepositoryProvider;

  public BaseWakeUpFirebaseMessagingService_MembersInjector(
      Provider<PushNotificationInfoLogic> pushNotificationInfoLogicProvider,
      Provider<FcmTokenRepository> fcmTokenRepositoryProvider) {
    this.pushNotificationInfoLogicProvider = pushNotificationInfoLogicProvider;
    this.fcmTokenRepositoryProvider = fcmTokenRepositoryProvider;
  }

  public static MembersInjector<BaseWakeUpFirebaseMessagingService> create(
      Provider<PushNotificationInfoLogic> pushNotificationInfoLogicProvider,
      Provider<FcmTokenRepository> fcmTokenRepositoryProvider) {
    return new BaseWakeUpFirebaseMessagingService_MembersInjector(pushNotificationInfoLogicProvider, fcmTokenRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseWakeUpFirebaseMessagingService instance) {
    // Each call asks the providers again, so whether the service gets a shared or a fresh instance
    // depends on how those providers are scoped.
    injectPushNotificationInfoLogic(instance, pushNotificationInfoLogicProvider.get());
    injectFcmTokenRepository(instance, fcmTokenRepositoryProvider.get());
  }

  /**
   * The annotation string names the field this setter assigns and must match that field's
   * qualified name.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.services.BaseWakeUpFirebaseMessagingService.pushNotificationInfoLogic")
  public static void injectPushNotificationInfoLogic(BaseWakeUpFirebaseMessagingService instance,
      PushNotificationInfoLogic pushNotificationInfoLogic) {
    instance.pushNotificationInfoLogic = pushNotificationInfoLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.services.BaseWakeUpFirebaseMessagingService.fcmTokenRepository")
  public static void injectFcmTokenRepository(BaseWakeUpFirebaseMessagingService instance,
      FcmTokenRepository fcmTokenRepository) {
    instance.fcmTokenRepository = fcmTokenRepository;
  }
}
