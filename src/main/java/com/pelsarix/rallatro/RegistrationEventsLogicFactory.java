/*
 * Builds the app.rallatro.repository.RegistrationEventsRepository, which is a different type from
 * the app.data.repository.RegistrationEventsRepository imported here and used as an input. get()
 * resolves the configuration repository, the data-layer events repository, a TaskScheduler and the
 * user repository; provide() then passes them to AppModule.INSTANCE.provideRegistrationEventsLogic
 * and rejects null. The data-layer input is the type RegistrationEventsRepositoryFactory supplies.
 */
package com.pelsarix.rallatro;

import app.data.repository.RegistrationEventsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.rallatro.repository.TaskScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationEventsLogicFactory implements Factory<app.rallatro.repository.RegistrationEventsRepository> {
  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  // Typed with the imported app.data.repository class; the factory's own output is spelled with
  // its full package to keep the two apart.
  private final Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RegistrationEventsLogicFactory(Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider,
      Provider<TaskScheduler> taskSchedulerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
    this.registrationEventsRepositoryProvider = registrationEventsRepositoryProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public app.rallatro.repository.RegistrationEventsRepository get() {
    // Providers are called in the order configuration, events, scheduler, user, matching
    // provide()'s parameters.
    return provide(rallaTroConfigurationRepositoryProvider.get(), registrationEventsRepositoryProvider.get(), taskSchedulerProvider.get(), userRepositoryProvider.get());
  }

  public static RegistrationEventsLogicFactory create(Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider,
      Provider<TaskScheduler> taskSchedulerProvider, Provider<UserRepository> userRepositoryProvider) {
    // Each call makes a new factory.
    return new RegistrationEventsLogicFactory(rallaTroConfigurationRepositoryProvider, registrationEventsRepositoryProvider, taskSchedulerProvider, userRepositoryProvider);
  }

  // The fully qualified return type is required because the simple name
  // RegistrationEventsRepository already refers to the imported data-layer class, which is the
  // type of registrationEventRepository.
  public static app.rallatro.repository.RegistrationEventsRepository provide(
      RallaTroConfigurationRepository rallaTroConfigurationRepository,
      RegistrationEventsRepository registrationEventRepository,
      TaskScheduler taskScheduler, UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRegistrationEventsLogic(rallaTroConfigurationRepository, registrationEventRepository, taskScheduler, userRepository));
  }
}
