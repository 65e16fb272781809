/*
 * Builds UserActionEventsSender from the configuration repository, the user action events
 * repository, the user repository and the rallatro TaskScheduler. get() resolves the four
 * providers once each in declaration order and hands the values through newInstance to the
 * sender's constructor, returning a new sender each time. create and newInstance are the
 * provider-based and instance-based entry points.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserActionEventsRepository;
import app.data.repository.UserRepository;
import app.rallatro.repository.TaskScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserActionEventsSenderFactory implements Factory<UserActionEventsSender> {
  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  private final Provider<UserActionEventsRepository> userActionEventsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  /**
   * Stores the providers unresolved and without null checks.
   */
  public UserActionEventsSenderFactory(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<UserActionEventsRepository> userActionEventsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider) {
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
    this.userActionEventsRepositoryProvider = userActionEventsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  @Override
  public UserActionEventsSender get() {
    // Configuration is resolved first and the scheduler last. An exception from any provider
    // aborts before the constructor runs.
    return newInstance(rallaTroConfigurationRepositoryProvider.get(), userActionEventsRepositoryProvider.get(), userRepositoryProvider.get(), taskSchedulerProvider.get());
  }

  /**
   * Takes the same parameter order as the constructor and returns a new factory on each call.
   */
  public static UserActionEventsSenderFactory create(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<UserActionEventsRepository> userActionEventsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider) {
    return new UserActionEventsSenderFactory(rallaTroConfigurationRepositoryProvider, userActionEventsRepositoryProvider, userRepositoryProvider, taskSchedulerProvider);
  }

  /**
   * Parameter order must match the UserActionEventsSender constructor, with the scheduler last.
   */
  public static UserActionEventsSender newInstance(RallaTroConfigurationRepository rallaTroConfigurationRepository,
      UserActionEventsRepository userActionEventsRepository, UserRepository userRepository,
      TaskScheduler taskScheduler) {
    return new UserActionEventsSender(rallaTroConfigurationRepository, userActionEventsRepository, userRepository, taskScheduler);
  }
}
