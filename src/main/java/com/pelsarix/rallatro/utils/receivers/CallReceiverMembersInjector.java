/*
 * Fills the eight injectable fields of a PostcallAdReceiver from providers held by this injector.
 * create() and the constructor store one provider per field. injectMembers() calls get() on each
 * provider in turn and writes the result through a matching static inject method, so every
 * injection asks each provider for a value again. Each static method assigns a single field,
 * carries the fully qualified name of the field it writes, and can be called on its own when only
 * that field has to be set.
 */
package com.pelsarix.rallatro.utils.receivers;

import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsManager;
import com.pelsarix.rallatro.utils.data.logic.EventsHistoryLogger;
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;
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
public final class CallReceiverMembersInjector implements MembersInjector<PostcallAdReceiver> {
  /**
   * Providers are stored unresolved, and nothing is fetched until injectMembers() runs, so
   * building this injector creates none of the dependencies.
   */
  private final Provider<AdViewTriggerEventsLogic> adViewTriggerLogicProvider;

  private final Provider<AdSelector> adsDisplayLogicProvider;

  private final Provider<EventsHistoryLogger> eventsHistoryLogicProvider;

  private final Provider<AdsManager> googleAdsLogicProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider;

  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  private final Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider;

  /**
   * Providers are positional and must arrive in the same order create() passes them. Any change to
   * the injected fields of PostcallAdReceiver needs this constructor, create() and injectMembers()
   * to change together.
   */
  public CallReceiverMembersInjector(Provider<AdViewTriggerEventsLogic> adViewTriggerLogicProvider,
      Provider<AdSelector> adsDisplayLogicProvider,
      Provider<EventsHistoryLogger> eventsHistoryLogicProvider,
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider) {
    this.adViewTriggerLogicProvider = adViewTriggerLogicProvider;
    this.adsDisplayLogicProvider = adsDisplayLogicProvider;
    this.eventsHistoryLogicProvider = eventsHistoryLogicProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configurationRallaTroRepositoryProvider = configurationRallaTroRepositoryProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
    this.baseForegroundServiceUtilsProvider = baseForegroundServiceUtilsProvider;
  }

  public static MembersInjector<PostcallAdReceiver> create(
      Provider<AdViewTriggerEventsLogic> adViewTriggerLogicProvider,
      Provider<AdSelector> adsDisplayLogicProvider,
      Provider<EventsHistoryLogger> eventsHistoryLogicProvider,
      Provider<AdsManager> googleAdsLogicProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider) {
    // The injector is returned as the MembersInjector interface, so callers depend only on
    // injectMembers().
    return new CallReceiverMembersInjector(adViewTriggerLogicProvider, adsDisplayLogicProvider, eventsHistoryLogicProvider, googleAdsLogicProvider, userRepositoryProvider, configurationRallaTroRepositoryProvider, permissionsUtilsProvider, baseForegroundServiceUtilsProvider);
  }

  @Override
  public void injectMembers(PostcallAdReceiver instance) {
    // Values are fetched and assigned in field-declaration order. If a provider throws, the fields
    // already set stay set and the rest keep their previous values.
    injectAdViewTriggerEventsLogic(instance, adViewTriggerLogicProvider.get());
    injectAdsDisplayLogic(instance, adsDisplayLogicProvider.get());
    injectEventsHistoryLogic(instance, eventsHistoryLogicProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectConfigurationRallaTroRepository(instance, configurationRallaTroRepositoryProvider.get());
    injectPermissionsUtils(instance, permissionsUtilsProvider.get());
    injectBaseForegroundServiceUtils(instance, baseForegroundServiceUtilsProvider.get());
  }

  /**
   * The annotation string names the field this method writes, and it must be renamed together with
   * that field in PostcallAdReceiver.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.PostcallAdReceiver.adViewTriggerEventsLogic")
  public static void injectAdViewTriggerEventsLogic(PostcallAdReceiver instance,
      AdViewTriggerEventsLogic adViewTriggerEventsLogic) {
    // Direct assignment requires the field to be visible from this package, so the field cannot be
    // private.
    instance.adViewTriggerEventsLogic = adViewTriggerEventsLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.PostcallAdReceiver.adsDisplayLogic")
  public static void injectAdsDisplayLogic(PostcallAdReceiver instance,
      AdSelector adsDisplayLogic) {
    // There is no null check: whatever the provider returns, including null, is stored as is.
    instance.adsDisplayLogic = adsDisplayLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.PostcallAdReceiver.eventsHistoryLogic")
  public static void injectEventsHistoryLogic(PostcallAdReceiver instance,
      EventsHistoryLogger eventsHistoryLogic) {
    // Each static injector can be used alone, for example in a test, to set one dependency without
    // touching the other seven.
    instance.eventsHistoryLogic = eventsHistoryLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.PostcallAdReceiver.googleAdsLogic")
  public static void injectGoogleAdsLogic(PostcallAdReceiver instance, AdsManager googleAdsLogic) {
    // This method holds an AdsManager, and the assignment replaces any value left by a previous
    // injection.
    instance.googleAdsLogic = googleAdsLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.PostcallAdReceiver.userRepository")
  public static void injectUserRepository(PostcallAdReceiver instance,
      UserRepository userRepository) {
    // Each call overwrites the field, so injecting the same receiver twice fetches the user
    // repository from its provider again.
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.PostcallAdReceiver.configurationRallaTroRepository")
  public static void injectConfigurationRallaTroRepository(PostcallAdReceiver instance,
      RallaTroConfigurationRepository configurationRallaTroRepository) {
    // The configuration repository is written without validation, in the sixth position of
    // injectMembers().
    instance.configurationRallaTroRepository = configurationRallaTroRepository;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.PostcallAdReceiver.permissionsUtils")
  public static void injectPermissionsUtils(PostcallAdReceiver instance,
      PermissionsUtils permissionsUtils) {
    // The permissions helper is assigned the same way as the others, replacing any earlier value.
    instance.permissionsUtils = permissionsUtils;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.PostcallAdReceiver.baseForegroundServiceUtils")
  public static void injectBaseForegroundServiceUtils(PostcallAdReceiver instance,
      BaseForegroundServiceUtils baseForegroundServiceUtils) {
    // This is the last field injectMembers() writes, so once it is set every dependency of the
    // receiver has been assigned. It is also the one field the screen-unlock injector does not
    // have.
    instance.baseForegroundServiceUtils = baseForegroundServiceUtils;
  }
}
