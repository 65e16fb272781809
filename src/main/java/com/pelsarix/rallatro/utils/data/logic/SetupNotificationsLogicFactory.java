/*
 * Builds SetupNotificationsLogic from the active notifications repository, the user repository and
 * the rallatro TaskScheduler. get() resolves the three providers in declaration order and forwards
 * the values through newInstance to the constructor, so each call returns a new instance.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.ActiveNotificationsRepository;
import app.data.repository.UserRepository;
import app.rallatro.repository.TaskScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetupNotificationsLogicFactory implements Factory<SetupNotificationsLogic> {
  private final Provider<ActiveNotificationsRepository> activeNotificationsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  /**
   * No provider is resolved or null-checked here.
   */
  public SetupNotificationsLogicFactory(
      Provider<ActiveNotificationsRepository> activeNotificationsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider) {
    this.activeNotificationsRepositoryProvider = activeNotificationsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  @Override
  public SetupNotificationsLogic get() {
    // Resolution order is notifications, user, scheduler; any exception aborts the build.
    return newInstance(activeNotificationsRepositoryProvider.get(), userRepositoryProvider.get(), taskSchedulerProvider.get());
  }

  public static SetupNotificationsLogicFactory create(
      Provider<ActiveNotificationsRepository> activeNotificationsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider) {
    return new SetupNotificationsLogicFactory(activeNotificationsRepositoryProvider, userRepositoryProvider, taskSchedulerProvider);
  }

  /**
   * For callers that already hold the instances; the parameter order must match the
   * SetupNotificationsLogic constructor.
   */
  public static SetupNotificationsLogic newInstance(ActiveNotificationsRepository activeNotificationsRepository,
      UserRepository userRepository, TaskScheduler taskScheduler) {
    return new SetupNotificationsLogic(activeNotificationsRepository, userRepository, taskScheduler);
  }
}
