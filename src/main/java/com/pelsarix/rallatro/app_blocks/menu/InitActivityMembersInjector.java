package com.pelsarix.rallatro.app_blocks.menu;

import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import logic.UserLogic;
import app.data.repository.FcmTokenRepository;
import app.data.repository.UserRepository;

@QualifierMetadata
@DaggerGenerated
public final class InitActivityMembersInjector implements MembersInjector<InitActivity> {
  private final Provider<UserLogic> userLogic;

  private final Provider<FirebaseAnalytics> firebaseAnalytics;

  private final Provider<FcmTokenRepository> fcmTokenRepository;

  private final Provider<UserRepository> userRepository;

  private final Provider<PermissionsUtils> permissionsUtils;

  public InitActivityMembersInjector(Provider<UserLogic> userLogic,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<FcmTokenRepository> fcmTokenRepository,
      Provider<UserRepository> userRepository,
      Provider<PermissionsUtils> permissionsUtils) {
    this.userLogic = userLogic;
    this.firebaseAnalytics = firebaseAnalytics;
    this.fcmTokenRepository = fcmTokenRepository;
    this.userRepository = userRepository;
    this.permissionsUtils = permissionsUtils;
  }

  /**
   * The argument order matches the constructor. Callers must pass the providers in that order.
   */
  public static MembersInjector<InitActivity> create(Provider<UserLogic> userLogic,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<FcmTokenRepository> fcmTokenRepository,
      Provider<UserRepository> userRepository,
      Provider<PermissionsUtils> permissionsUtils) {
    return new InitActivityMembersInjector(userLogic, firebaseAnalytics, fcmTokenRepository, userRepository, permissionsUtils);
  }

  @Override
  public void injectMembers(InitActivity instance) {
    // Each get() runs just before its assignment. If a provider throws, the fields after it stay
    // unset.
    injectUserLogic(instance, userLogic.get());
    injectFirebaseAnalytics(instance, firebaseAnalytics.get());
    injectFcmTokenRepository(instance, fcmTokenRepository.get());
    injectUserRepository(instance, userRepository.get());
    injectPermissionsUtils(instance, permissionsUtils.get());
  }

  /**
   * The signature string must name the target field. The field must not be private, because the
   * setter assigns it directly.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.menu.InitActivity.userLogic")
  public static void injectUserLogic(InitActivity instance, UserLogic userLogic) {
    instance.userLogic = userLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.menu.InitActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(InitActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.menu.InitActivity.fcmTokenRepository")
  public static void injectFcmTokenRepository(InitActivity instance,
      FcmTokenRepository fcmTokenRepository) {
    instance.fcmTokenRepository = fcmTokenRepository;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.menu.InitActivity.userRepository")
  public static void injectUserRepository(InitActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.menu.InitActivity.permissionsUtils")
  public static void injectPermissionsUtils(InitActivity instance,
      PermissionsUtils permissionsUtils) {
    instance.permissionsUtils = permissionsUtils;
  }
}
