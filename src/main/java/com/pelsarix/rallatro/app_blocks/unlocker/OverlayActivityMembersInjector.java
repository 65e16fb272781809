/*
 * Fills an OverlayActivity's fields from five providers. Four of them are written through static
 * setters on OverlayActivityBase_MembersInjector from the utils.ui.base_activities package, a
 * different class from this package's OverlayActivityBase. Only smartaddNotificationUtils is set
 * by this class. Provider names differ from the setters they feed: settingsLogic feeds
 * injectGoogleAdsLogic, overlayRepository feeds injectGenericRepository, and overlayLogic feeds
 * injectImpressionTagsRepository.
 */
package com.pelsarix.rallatro.app_blocks.unlocker;

import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils;
import com.pelsarix.rallatro.utils.data.logic.AdsManager;
import com.pelsarix.rallatro.utils.ui.base_activities.OverlayActivityBase_MembersInjector;
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.data.repository.ImpressionTagsRepository;
import app.data.repository.InternetAndDownloadService;

@QualifierMetadata
@DaggerGenerated
public final class OverlayActivityMembersInjector implements MembersInjector<OverlayActivity> {
  private final Provider<AdsManager> settingsLogic;

  private final Provider<PermissionsUtils> permissionsUtils;

  private final Provider<InternetAndDownloadService> overlayRepository;

  private final Provider<ImpressionTagsRepository> overlayLogic;

  private final Provider<SmartaddNotificationUtils> smartaddNotificationUtils;

  public OverlayActivityMembersInjector(Provider<AdsManager> settingsLogic,
      Provider<PermissionsUtils> permissionsUtils,
      Provider<InternetAndDownloadService> overlayRepository,
      Provider<ImpressionTagsRepository> overlayLogic,
      Provider<SmartaddNotificationUtils> smartaddNotificationUtils) {
    this.settingsLogic = settingsLogic;
    this.permissionsUtils = permissionsUtils;
    this.overlayRepository = overlayRepository;
    this.overlayLogic = overlayLogic;
    this.smartaddNotificationUtils = smartaddNotificationUtils;
  }

  public static MembersInjector<OverlayActivity> create(Provider<AdsManager> settingsLogic,
      Provider<PermissionsUtils> permissionsUtils,
      Provider<InternetAndDownloadService> overlayRepository,
      Provider<ImpressionTagsRepository> overlayLogic,
      Provider<SmartaddNotificationUtils> smartaddNotificationUtils) {
    return new OverlayActivityMembersInjector(settingsLogic, permissionsUtils, overlayRepository, overlayLogic, smartaddNotificationUtils);
  }

  @Override
  public void injectMembers(OverlayActivity instance) {
    // The call order only matters on failure: if any get() throws, the fields after it stay unset.
    OverlayActivityBase_MembersInjector.injectGoogleAdsLogic(instance, settingsLogic.get());
    OverlayActivityBase_MembersInjector.injectPermissionsUtils(instance, permissionsUtils.get());
    OverlayActivityBase_MembersInjector.injectGenericRepository(instance, overlayRepository.get());
    OverlayActivityBase_MembersInjector.injectImpressionTagsRepository(instance, overlayLogic.get());
    injectSmartaddNotificationUtils(instance, smartaddNotificationUtils.get());
  }

  /**
   * A direct field write, so OverlayActivity.smartaddNotificationUtils must not be private.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity.smartaddNotificationUtils")
  public static void injectSmartaddNotificationUtils(OverlayActivity instance,
      SmartaddNotificationUtils smartaddNotificationUtils) {
    instance.smartaddNotificationUtils = smartaddNotificationUtils;
  }
}
