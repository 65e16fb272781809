/*
 * Fills a BonusFragment's injected fields from two providers. injectMembers first sets the
 * PermissionsUtils member through BonusFragmentBaseMembersInjector, then assigns
 * smartaddNotificationUtils directly. Each call asks both providers again, so whether instances
 * are shared depends on how those providers are scoped.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils;
import com.pelsarix.rallatro.utils.ui.base_fragments.BonusFragmentBaseMembersInjector;
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BonusFragmentMembersInjector implements MembersInjector<BonusFragment> {
  private final Provider<PermissionsUtils> utilitiesProvider;

  private final Provider<SmartaddNotificationUtils> notificationUtilsProvider;

  public BonusFragmentMembersInjector(Provider<PermissionsUtils> utilitiesProvider,
      Provider<SmartaddNotificationUtils> notificationUtilsProvider) {
    this.utilitiesProvider = utilitiesProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  public static MembersInjector<BonusFragment> create(
      Provider<PermissionsUtils> utilitiesProvider,
      Provider<SmartaddNotificationUtils> notificationUtilsProvider) {
    return new BonusFragmentMembersInjector(utilitiesProvider, notificationUtilsProvider);
  }

  @Override
  public void injectMembers(BonusFragment instance) {
    // The base-class member is injected first, so superclass fields are set before this class's
    // own field.
    BonusFragmentBaseMembersInjector.injectPermissionsUtils(instance, utilitiesProvider.get());
    injectNotificationUtils(instance, notificationUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so smartaddNotificationUtils must not be private. The annotation
   * records the fully qualified field being written.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.fragments.BonusFragment.smartaddNotificationUtils")
  public static void injectNotificationUtils(BonusFragment instance,
      SmartaddNotificationUtils smartaddNotificationUtils) {
    instance.smartaddNotificationUtils = smartaddNotificationUtils;
  }
}
