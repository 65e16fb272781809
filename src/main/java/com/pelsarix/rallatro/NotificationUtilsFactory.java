/*
 * Supplies PermissionsUtils, built by AppModule.INSTANCE.providePermissionsUtils from the
 * auto-start permission repository, the user repository, the permissions history repository and
 * BaseForegroundServiceUtils. The last two types have their own factories in this package, so
 * requesting PermissionsUtils can pull those in when the providers given here are theirs. get()
 * resolves the four providers in order and hands the values to provide().
 */
package com.pelsarix.rallatro;

import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;

import app.data.repository.AutoStartPermissionRepository;
import app.data.repository.PermissionsHistoryRepository;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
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
public final class NotificationUtilsFactory implements Factory<PermissionsUtils> {
  // Only providers are stored, so building this factory does not build any of its dependencies.
  private final Provider<AutoStartPermissionRepository> autoStartPermissionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PermissionsHistoryRepository> permissionsHistoryRepositoryProvider;

  private final Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider;

  public NotificationUtilsFactory(Provider<AutoStartPermissionRepository> autoStartPermissionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PermissionsHistoryRepository> permissionsHistoryRepositoryProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider) {
    this.autoStartPermissionRepositoryProvider = autoStartPermissionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.permissionsHistoryRepositoryProvider = permissionsHistoryRepositoryProvider;
    this.baseForegroundServiceUtilsProvider = baseForegroundServiceUtilsProvider;
  }

  @Override
  public PermissionsUtils get() {
    // The order matters only for side effects: the auto-start repository is resolved first and the
    // base foreground-service utilities last, and each provider is called once per get().
    return provide(autoStartPermissionRepositoryProvider.get(), userRepositoryProvider.get(), permissionsHistoryRepositoryProvider.get(), baseForegroundServiceUtilsProvider.get());
  }

  // Returns a new factory on each call, with no caching across calls.
  public static NotificationUtilsFactory create(
      Provider<AutoStartPermissionRepository> autoStartPermissionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PermissionsHistoryRepository> permissionsHistoryRepositoryProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider) {
    return new NotificationUtilsFactory(autoStartPermissionRepositoryProvider, userRepositoryProvider, permissionsHistoryRepositoryProvider, baseForegroundServiceUtilsProvider);
  }

  // sharedPrefs receives the PermissionsHistoryRepository, and the argument positions must match
  // the module method's parameters. A null return becomes a NullPointerException.
  public static PermissionsUtils provide(
      AutoStartPermissionRepository autoStartPermissionRepository, UserRepository userRepository,
      PermissionsHistoryRepository sharedPrefs,
      BaseForegroundServiceUtils baseForegroundServiceUtils) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePermissionsUtils(autoStartPermissionRepository, userRepository, sharedPrefs, baseForegroundServiceUtils));
  }
}
