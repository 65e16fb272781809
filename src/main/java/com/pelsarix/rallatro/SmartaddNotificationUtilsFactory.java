/*
 * Supplies SmartaddNotificationUtils from PermissionsUtils and RallaTroConfigurationRepository,
 * types also produced by NotificationUtilsFactory and RallaTroConfigurationRepositoryFactory in
 * this package. get() resolves both providers, and provide() delegates to
 * AppModule.INSTANCE.provideSmartaddNotificationUtils, rejecting null.
 */
package com.pelsarix.rallatro;

import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils;
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import app.data.repository.RallaTroConfigurationRepository;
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
public final class SmartaddNotificationUtilsFactory implements Factory<SmartaddNotificationUtils> {
  // Provides the PermissionsUtils; each get() on this factory calls it once.
  private final Provider<PermissionsUtils> utilitiesProvider;

  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  public SmartaddNotificationUtilsFactory(Provider<PermissionsUtils> utilitiesProvider,
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider) {
    this.utilitiesProvider = utilitiesProvider;
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
  }

  @Override
  public SmartaddNotificationUtils get() {
    // PermissionsUtils is resolved before the configuration repository, so any work its provider
    // does happens first.
    return provide(utilitiesProvider.get(), rallaTroConfigurationRepositoryProvider.get());
  }

  public static SmartaddNotificationUtilsFactory create(
      Provider<PermissionsUtils> utilitiesProvider,
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider) {
    // Returns a fresh factory bound to these two providers; nothing is shared between factories.
    return new SmartaddNotificationUtilsFactory(utilitiesProvider, rallaTroConfigurationRepositoryProvider);
  }

  // Arguments pass by position: notificationUtils carries the PermissionsUtils and
  // apiRetrievedPrefs the RallaTroConfigurationRepository.
  public static SmartaddNotificationUtils provide(PermissionsUtils notificationUtils,
      RallaTroConfigurationRepository apiRetrievedPrefs) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSmartaddNotificationUtils(notificationUtils, apiRetrievedPrefs));
  }
}
