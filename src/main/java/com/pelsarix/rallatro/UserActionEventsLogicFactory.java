/*
 * Builds the app.rallatro.repository.UserActionEventsRepository from the configuration repository,
 * the data-layer app.data.repository.UserActionEventsRepository, the user repository and a
 * TaskScheduler. The two UserActionEventsRepository types share a simple name, so the output type
 * is always written with its full package. get() resolves the four providers, and provide() passes
 * them to AppModule.INSTANCE.provideUserActionEventsLogic, rejecting null.
 */
package com.pelsarix.rallatro;

import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import app.data.repository.UserActionEventsRepository;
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
public final class UserActionEventsLogicFactory implements Factory<app.rallatro.repository.UserActionEventsRepository> {
  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  // This is the imported data-layer type, an input; it is not the type the factory produces.
  private final Provider<UserActionEventsRepository> userActionEventsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  // Stores the providers only; none of them is called until get().
  public UserActionEventsLogicFactory(Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<UserActionEventsRepository> userActionEventsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider) {
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
    this.userActionEventsRepositoryProvider = userActionEventsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  @Override
  public app.rallatro.repository.UserActionEventsRepository get() {
    // The order differs from RegistrationEventsLogicFactory: here the user repository comes before
    // the TaskScheduler, matching this provide()'s parameters.
    return provide(rallaTroConfigurationRepositoryProvider.get(), userActionEventsRepositoryProvider.get(), userRepositoryProvider.get(), taskSchedulerProvider.get());
  }

  public static UserActionEventsLogicFactory create(Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<UserActionEventsRepository> userActionEventsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider) {
    return new UserActionEventsLogicFactory(rallaTroConfigurationRepositoryProvider, userActionEventsRepositoryProvider, userRepositoryProvider, taskSchedulerProvider);
  }

  // Values are passed straight through in the module method's parameter order, and a null result
  // throws NullPointerException.
  public static app.rallatro.repository.UserActionEventsRepository provide(
      RallaTroConfigurationRepository rallaTroConfigurationRepository,
      UserActionEventsRepository userActionEventsRepository,
      UserRepository userRepository, TaskScheduler taskScheduler) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserActionEventsLogic(rallaTroConfigurationRepository, userActionEventsRepository, userRepository, taskScheduler));
  }
}
