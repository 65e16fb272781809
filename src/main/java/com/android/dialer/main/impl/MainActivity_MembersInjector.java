/*
 * Writes four dependencies into a MainActivity. The constructor, or create(), keeps one Provider
 * per dependency. injectMembers asks each provider for a value and passes it to the matching
 * static setter, which assigns the activity field directly. The static setters can also be called
 * alone to set a single field. Nothing is checked for null, so whatever a provider returns is
 * stored as is.
 */
package com.android.dialer.main.impl;

import com.pelsarix.rallatro.utils.data.logic.UserActionEventsSender;
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.data.repository.UserRepository;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider is read only inside injectMembers, once per injected instance.
   */
  private final Provider<UserActionEventsSender> userActionEventsLogicProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  private final Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider;

  public MainActivity_MembersInjector(
      Provider<UserActionEventsSender> userActionEventsLogicProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider) {
    this.userActionEventsLogicProvider = userActionEventsLogicProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
    this.baseForegroundServiceUtilsProvider = baseForegroundServiceUtilsProvider;
  }

  /**
   * Static factory equivalent to the constructor; the arguments must come in the same order as the
   * fields they fill.
   */
  public static MembersInjector<MainActivity> create(
      Provider<UserActionEventsSender> userActionEventsLogicProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider) {
    return new MainActivity_MembersInjector(userActionEventsLogicProvider, userRepositoryProvider, permissionsUtilsProvider, baseForegroundServiceUtilsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectUserActionEventsLogic(instance, userActionEventsLogicProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPermissionsUtils(instance, permissionsUtilsProvider.get());
    injectBaseForegroundServiceUtils(instance, baseForegroundServiceUtilsProvider.get());
  }

  /**
   * The annotation records which MainActivity field this setter targets. The field cannot be
   * private, because it is assigned from this class in the same package.
   */
  @InjectedFieldSignature("com.android.dialer.main.impl.MainActivity.userActionEventsLogic")
  public static void injectUserActionEventsLogic(MainActivity instance,
      UserActionEventsSender userActionEventsLogic) {
    instance.userActionEventsLogic = userActionEventsLogic;
  }

  @InjectedFieldSignature("com.android.dialer.main.impl.MainActivity.userRepository")
  public static void injectUserRepository(MainActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.android.dialer.main.impl.MainActivity.permissionsUtils")
  public static void injectPermissionsUtils(MainActivity instance,
      PermissionsUtils permissionsUtils) {
    instance.permissionsUtils = permissionsUtils;
  }

  /**
   * Last of the four setters, reached last by injectMembers, so the other three fields are already
   * set when this one is assigned.
   */
  @InjectedFieldSignature("com.android.dialer.main.impl.MainActivity.baseForegroundServiceUtils")
  public static void injectBaseForegroundServiceUtils(MainActivity instance,
      BaseForegroundServiceUtils baseForegroundServiceUtils) {
    instance.baseForegroundServiceUtils = baseForegroundServiceUtils;
  }
}
