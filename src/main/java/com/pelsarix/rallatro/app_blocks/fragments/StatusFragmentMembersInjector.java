/*
 * Supplies NotificationFragment's dependencies from three providers passed in at construction.
 * Every injectMembers call takes one value from each provider and assigns it to the fragment, in
 * the order the fields are declared here.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils;
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;
import com.pelsarix.rallatro.utils.ui.base_fragments.StatusFragmentBaseInjector;
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills NotificationFragment's injected fields. The first two are set through
 * StatusFragmentBaseInjector, the third directly on the fragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatusFragmentMembersInjector implements MembersInjector<NotificationFragment> {
  // Supplies the PermissionsUtils passed on through StatusFragmentBaseInjector.
  private final Provider<PermissionsUtils> appUtilitiesProvider;

  // Supplies the BaseForegroundServiceUtils, which is also passed on through
  // StatusFragmentBaseInjector.
  private final Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider;

  // Supplies the value written straight into the fragment's field by
  // injectSmartaddNotificationUtils.
  private final Provider<SmartaddNotificationUtils> smartaddNotificationUtilsProvider;

  public StatusFragmentMembersInjector(Provider<PermissionsUtils> appUtilitiesProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider,
      Provider<SmartaddNotificationUtils> smartaddNotificationUtilsProvider) {
    this.appUtilitiesProvider = appUtilitiesProvider;
    this.baseForegroundServiceUtilsProvider = baseForegroundServiceUtilsProvider;
    this.smartaddNotificationUtilsProvider = smartaddNotificationUtilsProvider;
  }

  // Static factory with the same effect as the constructor.
  public static MembersInjector<NotificationFragment> create(
      Provider<PermissionsUtils> appUtilitiesProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider,
      Provider<SmartaddNotificationUtils> smartaddNotificationUtilsProvider) {
    return new StatusFragmentMembersInjector(appUtilitiesProvider, baseForegroundServiceUtilsProvider, smartaddNotificationUtilsProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // Each get() runs at injection time, so whether the fragment gets a new or a shared instance
    // depends on how the provider was bound.
    StatusFragmentBaseInjector.injectPermissionsUtils(instance, appUtilitiesProvider.get());
    StatusFragmentBaseInjector.injectBaseForegroundServiceUtils(instance, baseForegroundServiceUtilsProvider.get());
    // Goes through the local static helper, because this field is declared on NotificationFragment
    // itself.
    injectSmartaddNotificationUtils(instance, smartaddNotificationUtilsProvider.get());
  }

  // The annotation names the exact field this helper writes.
  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.fragments.NotificationFragment.smartaddNotificationUtils")
  public static void injectSmartaddNotificationUtils(NotificationFragment instance,
      SmartaddNotificationUtils smartaddNotificationUtils) {
    // A plain field write, so the field must be visible from this package; any value already there
    // is replaced.
    instance.smartaddNotificationUtils = smartaddNotificationUtils;
  }
}
