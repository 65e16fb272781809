/*
 * Fills eight fields of a NotificationReceiver. Seven go through static setters on the like-named
 * ScreenUnlockReceiverMembersInjector in the utils.receivers package. Those calls are fully
 * qualified because the simple name would resolve to this class. The eighth,
 * smartaddNotificationUtils, is set by this class's own setter. Providers are stored once, and
 * each get() runs on every injectMembers() call.
 */
package com.pelsarix.rallatro.receivers;

import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils;
import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsManager;
import com.pelsarix.rallatro.utils.data.logic.EventsHistoryLogger;
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.rallatro.repository.AdSelector;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

@QualifierMetadata
@DaggerGenerated
public final class ScreenUnlockReceiverMembersInjector implements MembersInjector<NotificationReceiver> {
  private final Provider<AdViewTriggerEventsLogic> configLogic;

  private final Provider<EventsHistoryLogger> sessionLogic;

  private final Provider<AdsManager> settingsLogic;

  private final Provider<UserRepository> userRepository;

  private final Provider<AdSelector> unlockLogic;

  private final Provider<RallaTroConfigurationRepository> receiverRepository;

  private final Provider<PermissionsUtils> permissionsUtils;

  private final Provider<SmartaddNotificationUtils> smartaddNotificationUtils;

  /**
   * Providers are only stored here; no get() runs until injectMembers(), so building the injector
   * creates none of the dependencies.
   */
  public ScreenUnlockReceiverMembersInjector(Provider<AdViewTriggerEventsLogic> configLogic,
      Provider<EventsHistoryLogger> sessionLogic, Provider<AdsManager> settingsLogic,
      Provider<UserRepository> userRepository, Provider<AdSelector> unlockLogic,
      Provider<RallaTroConfigurationRepository> receiverRepository, Provider<PermissionsUtils> permissionsUtils,
      Provider<SmartaddNotificationUtils> smartaddNotificationUtils) {
    this.configLogic = configLogic;
    this.sessionLogic = sessionLogic;
    this.settingsLogic = settingsLogic;
    this.userRepository = userRepository;
    this.unlockLogic = unlockLogic;
    this.receiverRepository = receiverRepository;
    this.permissionsUtils = permissionsUtils;
    this.smartaddNotificationUtils = smartaddNotificationUtils;
  }

  /**
   * Static factory forwarding to the constructor in the same order; all eight provider types
   * differ, so swapping two arguments fails to compile.
   */
  public static MembersInjector<NotificationReceiver> create(
      Provider<AdViewTriggerEventsLogic> configLogic, Provider<EventsHistoryLogger> sessionLogic,
      Provider<AdsManager> settingsLogic, Provider<UserRepository> userRepository,
      Provider<AdSelector> unlockLogic,
      Provider<RallaTroConfigurationRepository> receiverRepository,
      Provider<PermissionsUtils> permissionsUtils,
      Provider<SmartaddNotificationUtils> smartaddNotificationUtils) {
    return new ScreenUnlockReceiverMembersInjector(configLogic, sessionLogic, settingsLogic, userRepository, unlockLogic, receiverRepository, permissionsUtils, smartaddNotificationUtils);
  }

  @Override
  public void injectMembers(NotificationReceiver instance) {
    // Names do not line up. configLogic goes to injectAdViewTriggerEventsLogic, sessionLogic to
    // injectEventsHistoryLogic, settingsLogic to injectGoogleAdsLogic, unlockLogic to
    // injectAdsDisplayLogic, and receiverRepository to injectConfigurationRallaTroRepository. If a get()
    // throws, the later fields stay unset.
    com.pelsarix.rallatro.utils.receivers.ScreenUnlockReceiverMembersInjector.injectAdViewTriggerEventsLogic(instance, configLogic.get());
    com.pelsarix.rallatro.utils.receivers.ScreenUnlockReceiverMembersInjector.injectEventsHistoryLogic(instance, sessionLogic.get());
    com.pelsarix.rallatro.utils.receivers.ScreenUnlockReceiverMembersInjector.injectGoogleAdsLogic(instance, settingsLogic.get());
    com.pelsarix.rallatro.utils.receivers.ScreenUnlockReceiverMembersInjector.injectUserRepository(instance, userRepository.get());
    com.pelsarix.rallatro.utils.receivers.ScreenUnlockReceiverMembersInjector.injectAdsDisplayLogic(instance, unlockLogic.get());
    com.pelsarix.rallatro.utils.receivers.ScreenUnlockReceiverMembersInjector.injectConfigurationRallaTroRepository(instance, receiverRepository.get());
    com.pelsarix.rallatro.utils.receivers.ScreenUnlockReceiverMembersInjector.injectPermissionsUtils(instance, permissionsUtils.get());
    // Unqualified, this resolves to the static method below in this class, not to the
    // utils.receivers injector used above.
    injectSmartaddNotificationUtils(instance, smartaddNotificationUtils.get());
  }

  /**
   * This is the only field declared on NotificationReceiver itself. It must stay non-private for
   * the direct assignment.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.receivers.NotificationReceiver.smartaddNotificationUtils")
  public static void injectSmartaddNotificationUtils(NotificationReceiver instance,
      SmartaddNotificationUtils smartaddNotificationUtils) {
    instance.smartaddNotificationUtils = smartaddNotificationUtils;
  }
}
