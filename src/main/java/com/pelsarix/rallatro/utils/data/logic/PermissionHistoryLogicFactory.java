/*
 * Builds PermissionHistoryLogic from a permissions history repository, the user repository and the
 * rallatro TaskScheduler. get() resolves each of the three providers once, in that order, and
 * forwards the values through newInstance to the constructor, creating a new instance per call.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.PermissionsHistoryRepository;
import app.data.repository.UserRepository;
import app.rallatro.repository.TaskScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionHistoryLogicFactory implements Factory<PermissionHistoryLogic> {
  private final Provider<PermissionsHistoryRepository> permissionsHistoryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  /**
   * Stores the providers unresolved and unchecked; a null one fails only at get().
   */
  public PermissionHistoryLogicFactory(
      Provider<PermissionsHistoryRepository> permissionsHistoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider) {
    this.permissionsHistoryRepositoryProvider = permissionsHistoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  @Override
  public PermissionHistoryLogic get() {
    // If any provider throws, the later ones are skipped and nothing is built.
    return newInstance(permissionsHistoryRepositoryProvider.get(), userRepositoryProvider.get(), taskSchedulerProvider.get());
  }

  public static PermissionHistoryLogicFactory create(
      Provider<PermissionsHistoryRepository> permissionsHistoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider) {
    return new PermissionHistoryLogicFactory(permissionsHistoryRepositoryProvider, userRepositoryProvider, taskSchedulerProvider);
  }

  /**
   * For callers that already hold the three instances; the order must match the constructor.
   */
  public static PermissionHistoryLogic newInstance(PermissionsHistoryRepository permissionsHistoryRepository,
      UserRepository userRepository, TaskScheduler taskScheduler) {
    return new PermissionHistoryLogic(permissionsHistoryRepository, userRepository, taskScheduler);
  }
}
