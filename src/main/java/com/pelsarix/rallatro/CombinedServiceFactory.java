/*
 * Produces a TaskScheduler for Dagger from a RallaTroConfigurationRepository, a UserRepository and
 * a SchedulerTaskRecordRepository by delegating to
 * AppModule.INSTANCE.provideLastSchedulerTasksRunRecordLogic. All three dependencies come from
 * providers supplied at construction, and the static provideTaskScheduler performs the same
 * delegation for callers that already hold the instances.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.rallatro.repository.TaskScheduler;
import app.data.repository.SchedulerTaskRecordRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CombinedServiceFactory implements Factory<TaskScheduler> {
  private final Provider<RallaTroConfigurationRepository> sourceProvider;

  private final Provider<UserRepository> configProvider;

  private final Provider<SchedulerTaskRecordRepository> settingsProvider;

  public CombinedServiceFactory(Provider<RallaTroConfigurationRepository> sourceProvider,
      Provider<UserRepository> configProvider,
      Provider<SchedulerTaskRecordRepository> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TaskScheduler get() {
    // All three providers are called eagerly, in the order configuration, user, task-record. That
    // order matches the parameter order of provideTaskScheduler. No result is kept, so every call
    // yields whatever the module returns anew.
    return provideTaskScheduler(sourceProvider.get(), configProvider.get(), settingsProvider.get());
  }

  /**
   * Returns a fresh factory on each call. The providers are stored as given and are not resolved
   * until get().
   */
  public static CombinedServiceFactory create(
      Provider<RallaTroConfigurationRepository> sourceProvider,
      Provider<UserRepository> configProvider,
      Provider<SchedulerTaskRecordRepository> settingsProvider) {
    return new CombinedServiceFactory(sourceProvider, configProvider, settingsProvider);
  }

  public static TaskScheduler provideTaskScheduler(RallaTroConfigurationRepository source,
      UserRepository config, SchedulerTaskRecordRepository settings) {
    // A null TaskScheduler from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLastSchedulerTasksRunRecordLogic(source, config, settings));
  }
}
