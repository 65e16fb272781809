/*
 * Constructs LastSchedulerTasksRunRecordLogic from the configuration, user and scheduler task
 * record repositories, all from the data repository package. get() resolves the three providers
 * once each in declaration order and forwards the values through newInstance to the constructor,
 * so each call returns a new object. create and newInstance give provider-based and instance-based
 * entry points.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.SchedulerTaskRecordRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LastSchedulerTasksRunRecordLogicFactory implements Factory<LastSchedulerTasksRunRecordLogic> {
  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Unlike several sibling factories, this one injects SchedulerTaskRecordRepository rather than
   * TaskScheduler.
   */
  private final Provider<SchedulerTaskRecordRepository> schedulerTaskRecordRepositoryProvider;

  /**
   * Stores the three providers without resolving or null-checking them.
   */
  public LastSchedulerTasksRunRecordLogicFactory(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchedulerTaskRecordRepository> schedulerTaskRecordRepositoryProvider) {
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulerTaskRecordRepositoryProvider = schedulerTaskRecordRepositoryProvider;
  }

  @Override
  public LastSchedulerTasksRunRecordLogic get() {
    // Providers are resolved in the order configuration, user, task records. A throwing provider
    // stops construction before the later ones run.
    return newInstance(rallaTroConfigurationRepositoryProvider.get(), userRepositoryProvider.get(), schedulerTaskRecordRepositoryProvider.get());
  }

  public static LastSchedulerTasksRunRecordLogicFactory create(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchedulerTaskRecordRepository> schedulerTaskRecordRepositoryProvider) {
    return new LastSchedulerTasksRunRecordLogicFactory(rallaTroConfigurationRepositoryProvider, userRepositoryProvider, schedulerTaskRecordRepositoryProvider);
  }

  /**
   * Order must match the LastSchedulerTasksRunRecordLogic constructor.
   */
  public static LastSchedulerTasksRunRecordLogic newInstance(
      RallaTroConfigurationRepository rallaTroConfigurationRepository, UserRepository userRepository,
      SchedulerTaskRecordRepository schedulerTaskRecordRepository) {
    return new LastSchedulerTasksRunRecordLogic(rallaTroConfigurationRepository, userRepository, schedulerTaskRecordRepository);
  }
}
