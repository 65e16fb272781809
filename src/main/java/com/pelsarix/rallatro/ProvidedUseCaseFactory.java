/*
 * Produces the app.rallatro.repository PermissionsHistoryRepository from the data-layer
 * PermissionsHistoryRepository, the user repository and the task scheduler. get() resolves the
 * three providers and hands them to AppModule.providePermissionHistoryLogic. The static provide
 * does the same for callers that already hold the instances.
 */
package com.pelsarix.rallatro;

import app.data.repository.PermissionsHistoryRepository;
import app.data.repository.UserRepository;
import app.rallatro.repository.TaskScheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvidedUseCaseFactory implements Factory<app.rallatro.repository.PermissionsHistoryRepository> {
  /**
   * This is the data-layer type from app.data.repository, which has the same simple name as the
   * produced type. That is why the produced type is always fully qualified in this file.
   */
  private final Provider<PermissionsHistoryRepository> permissionsHistoryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  public ProvidedUseCaseFactory(Provider<PermissionsHistoryRepository> permissionsHistoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider) {
    this.permissionsHistoryRepositoryProvider = permissionsHistoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  @Override
  public app.rallatro.repository.PermissionsHistoryRepository get() {
    // Providers resolve in the order permissions history, user, then scheduler, which matches the
    // module's parameters. Nothing is cached, so each get() asks the module again.
    return provide(permissionsHistoryRepositoryProvider.get(), userRepositoryProvider.get(), taskSchedulerProvider.get());
  }

  public static ProvidedUseCaseFactory create(
      Provider<PermissionsHistoryRepository> permissionsHistoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider) {
    return new ProvidedUseCaseFactory(permissionsHistoryRepositoryProvider, userRepositoryProvider, taskSchedulerProvider);
  }

  /**
   * Lets generated code build the result directly, without going through any providers.
   */
  public static app.rallatro.repository.PermissionsHistoryRepository provide(
      PermissionsHistoryRepository permissionsHistoryRepository, UserRepository userRepository,
      TaskScheduler taskScheduler) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePermissionHistoryLogic(permissionsHistoryRepository, userRepository, taskScheduler));
  }
}
