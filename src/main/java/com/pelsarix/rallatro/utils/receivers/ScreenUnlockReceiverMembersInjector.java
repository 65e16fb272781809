/*
 * Fills the seven injectable fields of a BaseAdReceiver, covering the same dependencies as the
 * post-call injector except the foreground-service helper. The constructor and create() take the
 * providers in their own positional order, which differs from the post-call injector's.
 * injectMembers() fetches one value from each provider and assigns it through a per-field static
 * method. Nothing is resolved until injectMembers() runs.
 */
package com.pelsarix.rallatro.utils.receivers;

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
public final class ScreenUnlockReceiverMembersInjector implements MembersInjector<BaseAdReceiver> {
  private final Provider<AdViewTriggerEventsLogic> adViewTriggerLogicProvider;

  private final Provider<EventsHistoryLogger> eventsHistoryLogicProvider;

  private final Provider<AdsManager> googleAdsLogicProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AdSelector> adsDisplayLogicProvider;

  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider;

  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  /**
   * Each provider type is distinct, so reordering these parameters shows up as a compile error at
   * create() or any other caller rather than as wrong wiring.
   */
  public ScreenUnlockReceiverMembersInjector(
      Provider<AdViewTriggerEventsLogic> adViewTriggerLogicProvider,
      Provider<EventsHistoryLogger> eventsHistoryLogicProvider,
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AdSelector> adsDisplayLogicProvider,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider) {
    this.adViewTriggerLogicProvider = adViewTriggerLogicProvider;
    this.eventsHistoryLogicProvider = eventsHistoryLogicProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.adsDisplayLogicProvider = adsDisplayLogicProvider;
    this.configurationRallaTroRepositoryProvider = configurationRallaTroRepositoryProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface typed to BaseAdReceiver.
   */
  public static MembersInjector<BaseAdReceiver> create(
      Provider<AdViewTriggerEventsLogic> adViewTriggerLogicProvider,
      Provider<EventsHistoryLogger> eventsHistoryLogicProvider,
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AdSelector> adsDisplayLogicProvider,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider) {
    return new ScreenUnlockReceiverMembersInjector(adViewTriggerLogicProvider, eventsHistoryLogicProvider, googleAdsLogicProvider, userRepositoryProvider, adsDisplayLogicProvider, configurationRallaTroRepositoryProvider, permissionsUtilsProvider);
  }

  @Override
  public void injectMembers(BaseAdReceiver instance) {
    // Each provider is called once per injection, in the order listed. A provider that throws
    // leaves the later fields unassigned.
    injectAdViewTriggerEventsLogic(instance, adViewTriggerLogicProvider.get());
    injectEventsHistoryLogic(instance, eventsHistoryLogicProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAdsDisplayLogic(instance, adsDisplayLogicProvider.get());
    injectConfigurationRallaTroRepository(instance, configurationRallaTroRepositoryProvider.get());
    injectPermissionsUtils(instance, permissionsUtilsProvider.get());
  }

  /**
   * The annotation names the BaseAdReceiver field written below and has to follow any rename of
   * that field.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.BaseAdReceiver.adViewTriggerEventsLogic")
  public static void injectAdViewTriggerEventsLogic(BaseAdReceiver instance,
      AdViewTriggerEventsLogic adViewTriggerEventsLogic) {
    // This is a plain field write, so the field must not be private, and a null from the provider
    // is stored unchanged.
    instance.adViewTriggerEventsLogic = adViewTriggerEventsLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.BaseAdReceiver.eventsHistoryLogic")
  public static void injectEventsHistoryLogic(BaseAdReceiver instance,
      EventsHistoryLogger eventsHistoryLogic) {
    // This method can be used on its own to set just this dependency, for instance on a receiver
    // built in a test.
    instance.eventsHistoryLogic = eventsHistoryLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.BaseAdReceiver.googleAdsLogic")
  public static void injectGoogleAdsLogic(BaseAdReceiver instance, AdsManager googleAdsLogic) {
    // Receives an AdsManager and replaces whatever the field held before.
    instance.googleAdsLogic = googleAdsLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.BaseAdReceiver.userRepository")
  public static void injectUserRepository(BaseAdReceiver instance,
      UserRepository userRepository) {
    // Injecting the same receiver twice fetches a fresh value from the user repository provider
    // and overwrites this one.
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.BaseAdReceiver.adsDisplayLogic")
  public static void injectAdsDisplayLogic(BaseAdReceiver instance, AdSelector adsDisplayLogic) {
    // Sets the AdSelector dependency, which injectMembers() writes fifth, after the user
    // repository.
    instance.adsDisplayLogic = adsDisplayLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.BaseAdReceiver.configurationRallaTroRepository")
  public static void injectConfigurationRallaTroRepository(BaseAdReceiver instance,
      RallaTroConfigurationRepository configurationRallaTroRepository) {
    // Stores the configuration repository and, like the other methods, does not validate the
    // value.
    instance.configurationRallaTroRepository = configurationRallaTroRepository;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.BaseAdReceiver.permissionsUtils")
  public static void injectPermissionsUtils(BaseAdReceiver instance,
      PermissionsUtils permissionsUtils) {
    // This is the last field written by injectMembers(), so once it is set every dependency of the
    // receiver has been assigned.
    instance.permissionsUtils = permissionsUtils;
  }
}
