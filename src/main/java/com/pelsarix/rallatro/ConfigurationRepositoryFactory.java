/*
 * Builds a ConfigurationRepository from the configuration repository, the user repository, a
 * TaskScheduler and the download service. get() resolves the four providers and hands their values
 * to the static provide(), which obtains the object from AppModule.INSTANCE.provideCitiesLogic and
 * rejects null. The factory keeps only its providers, so each call reads them again.
 */
package com.pelsarix.rallatro;

import app.data.repository.InternetAndDownloadService;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.rallatro.repository.ConfigurationRepository;
import app.rallatro.repository.TaskScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  // Held as a Provider, so the configuration repository is resolved at each get(); whether it is
  // the same object each time is up to that provider.
  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<InternetAndDownloadService> internetAndDownloadServiceProvider;

  public ConfigurationRepositoryFactory(Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider,
      Provider<InternetAndDownloadService> internetAndDownloadServiceProvider) {
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.internetAndDownloadServiceProvider = internetAndDownloadServiceProvider;
  }

  @Override
  public ConfigurationRepository get() {
    // Resolution order is configuration, user, scheduler, then download service; a failure in an
    // earlier provider means the later ones are not called.
    return provide(rallaTroConfigurationRepositoryProvider.get(), userRepositoryProvider.get(), taskSchedulerProvider.get(), internetAndDownloadServiceProvider.get());
  }

  public static ConfigurationRepositoryFactory create(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<InternetAndDownloadService> internetAndDownloadServiceProvider) {
    return new ConfigurationRepositoryFactory(rallaTroConfigurationRepositoryProvider, userRepositoryProvider, taskSchedulerProvider, internetAndDownloadServiceProvider);
  }

  // The ConfigurationRepository comes from provideCitiesLogic on the module, and downloadService
  // receives the InternetAndDownloadService. A null result throws NullPointerException.
  public static ConfigurationRepository provide(
      RallaTroConfigurationRepository rallaTroConfigurationRepository, UserRepository userRepository,
      TaskScheduler taskScheduler, InternetAndDownloadService downloadService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCitiesLogic(rallaTroConfigurationRepository, userRepository, taskScheduler, downloadService));
  }
}
