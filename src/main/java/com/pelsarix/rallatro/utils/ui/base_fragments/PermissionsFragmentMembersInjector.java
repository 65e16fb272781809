/*
 * Writes two dependencies into a PermissionsFragment2: a PermissionsUtils into permissionsUtils
 * and an AutoStartPermissionRepository into autoStartPermissionScreenRepository. injectMembers()
 * fetches one value from each stored provider per call and assigns it through the matching static
 * setter; the setters also work alone.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.data.repository.AutoStartPermissionRepository;
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

@QualifierMetadata
@DaggerGenerated
public final class PermissionsFragmentMembersInjector implements MembersInjector<PermissionsFragment2> {
  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  private final Provider<AutoStartPermissionRepository> autoStartPermissionScreenRepositoryProvider;

  public PermissionsFragmentMembersInjector(
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<AutoStartPermissionRepository> autoStartPermissionScreenRepositoryProvider) {
    this.permissionsUtilsProvider = permissionsUtilsProvider;
    this.autoStartPermissionScreenRepositoryProvider = autoStartPermissionScreenRepositoryProvider;
  }

  /**
   * Equivalent to the constructor; the providers are kept and not queried until injectMembers()
   * runs.
   */
  public static MembersInjector<PermissionsFragment2> create(
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<AutoStartPermissionRepository> autoStartPermissionScreenRepositoryProvider) {
    return new PermissionsFragmentMembersInjector(permissionsUtilsProvider, autoStartPermissionScreenRepositoryProvider);
  }

  @Override
  public void injectMembers(PermissionsFragment2 instance) {
    // permissionsUtils is written first, then the repository; the setters below are declared in
    // the other order, which does not affect this.
    injectPermissionsUtils(instance, permissionsUtilsProvider.get());
    injectAutoStartPermissionScreenRepository(instance, autoStartPermissionScreenRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.PermissionsFragmentBase.autoStartPermissionScreenRepository")
  public static void injectAutoStartPermissionScreenRepository(PermissionsFragment2 instance,
      AutoStartPermissionRepository autoStartPermissionScreenRepository) {
    // A plain field assignment, so the field cannot be private, and any value, null included, is
    // stored as given.
    instance.autoStartPermissionScreenRepository = autoStartPermissionScreenRepository;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.PermissionsFragmentBase.permissionsUtils")
  public static void injectPermissionsUtils(PermissionsFragment2 instance,
      PermissionsUtils permissionsUtils) {
    // Overwrites any earlier value; a second injectMembers() call replaces both fields with fresh
    // provider results.
    instance.permissionsUtils = permissionsUtils;
  }
}
