package com.pelsarix.rallatro.receivers;

import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils;
import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsManager;
import com.pelsarix.rallatro.utils.data.logic.EventsHistoryLogger;
import com.pelsarix.rallatro.utils.receivers.BaseAdReceiverMembersInjector;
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
public final class ScreenUnlockReceiverMembersInjector implements MembersInjector<ScreenUnlockReceiver> {
  private final Provider<AdViewTriggerEventsLogic> configLogic;

  private final Provider<EventsHistoryLogger> sessionLogic;

  private final Provider<AdsManager> settingsLogic;

  private final Provider<UserRepository> userRepository;

  private final Provider<AdSelector> unlockLogic;

  private final Provider<RallaTroConfigurationRepository> receiverRepository;

  private final Provider<PermissionsUtils> permissionsUtils;

  private final Provider<SmartaddNotificationUtils> smartaddNotificationUtils;

  /**
   * Parameter order must match create and every caller that constructs this injector. All eight
   * arguments are positional.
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

  public static MembersInjector<ScreenUnlockReceiver> create(
      Provider<AdViewTriggerEventsLogic> configLogic, Provider<EventsHistoryLogger> sessionLogic,
      Provider<AdsManager> settingsLogic, Provider<UserRepository> userRepository,
      Provider<AdSelector> unlockLogic,
      Provider<RallaTroConfigurationRepository> receiverRepository,
      Provider<PermissionsUtils> permissionsUtils,
      Provider<SmartaddNotificationUtils> smartaddNotificationUtils) {
    return new ScreenUnlockReceiverMembersInjector(configLogic, sessionLogic, settingsLogic, userRepository, unlockLogic, receiverRepository, permissionsUtils, smartaddNotificationUtils);
  }

  @Override
  public void injectMembers(ScreenUnlockReceiver instance) {
    // Names do not line up. configLogic goes to setAdViewTriggerEventsLogic, sessionLogic to
    // setEventsHistoryLogic, settingsLogic to setGoogleAdsLogic, unlockLogic to
    // setAdsDisplayLogic, and receiverRepository to setConfigurationRallaTroRepository. If a get()
    // throws, the later fields stay unset.
    BaseAdReceiverMembersInjector.setAdViewTriggerEventsLogic(instance, configLogic.get());
    BaseAdReceiverMembersInjector.setEventsHistoryLogic(instance, sessionLogic.get());
    BaseAdReceiverMembersInjector.setGoogleAdsLogic(instance, settingsLogic.get());
    BaseAdReceiverMembersInjector.setUserRepository(instance, userRepository.get());
    BaseAdReceiverMembersInjector.setAdsDisplayLogic(instance, unlockLogic.get());
    BaseAdReceiverMembersInjector.setConfigurationRallaTroRepository(instance, receiverRepository.get());
    BaseAdReceiverMembersInjector.setPermissionsUtils(instance, permissionsUtils.get());
    injectSmartaddNotificationUtils(instance, smartaddNotificationUtils.get());
  }

  /**
   * This is the only field declared on ScreenUnlockReceiver itself. It must stay non-private for
   * the direct assignment.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.receivers.ScreenUnlockReceiver.smartaddNotificationUtils")
  public static void injectSmartaddNotificationUtils(ScreenUnlockReceiver instance,
      SmartaddNotificationUtils smartaddNotificationUtils) {
    instance.smartaddNotificationUtils = smartaddNotificationUtils;
  }
}
