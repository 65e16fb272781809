/*
 * Creates TransactionEventsSender from the configuration repository, the data-package
 * RegistrationEventsRepository, the rallatro TaskScheduler and the user repository. get() resolves
 * the four providers in declaration order and passes the values through newInstance to the
 * sender's constructor, producing a new sender per call. create wraps the constructor, and
 * newInstance accepts ready instances.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.RegistrationEventsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import app.rallatro.repository.TaskScheduler;

/**
 * Implements Factory<TransactionEventsSender>; nothing is cached between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionEventsSenderFactory implements Factory<TransactionEventsSender> {
  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  /**
   * This RegistrationEventsRepository comes from the repository package, not the rallatro one that
   * RegistrationLogicFactory uses. They are separate types with separate bindings.
   */
  private final Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider;

  /**
   * The scheduler precedes the user repository here, the same order in which newInstance hands
   * them to the TransactionEventsSender constructor.
   */
  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Providers are stored as given. The second must bind the data-package events repository, and a
   * null provider fails only at get().
   */
  public TransactionEventsSenderFactory(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider,
      Provider<TaskScheduler> taskSchedulerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
    this.registrationEventsRepositoryProvider = registrationEventsRepositoryProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TransactionEventsSender get() {
    // Providers are resolved left to right: configuration, registration events, scheduler, user. A
    // throwing provider leaves no sender built.
    return newInstance(rallaTroConfigurationRepositoryProvider.get(), registrationEventsRepositoryProvider.get(), taskSchedulerProvider.get(), userRepositoryProvider.get());
  }

  public static TransactionEventsSenderFactory create(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider,
      Provider<TaskScheduler> taskSchedulerProvider, Provider<UserRepository> userRepositoryProvider) {
    return new TransactionEventsSenderFactory(rallaTroConfigurationRepositoryProvider, registrationEventsRepositoryProvider, taskSchedulerProvider, userRepositoryProvider);
  }

  /**
   * The unqualified RegistrationEventsRepository resolves through the import to the data package.
   * The order must match the constructor.
   */
  public static TransactionEventsSender newInstance(RallaTroConfigurationRepository rallaTroConfigurationRepository,
      RegistrationEventsRepository registrationEventsRepository, TaskScheduler taskScheduler,
      UserRepository userRepository) {
    return new TransactionEventsSender(rallaTroConfigurationRepository, registrationEventsRepository, taskScheduler, userRepository);
  }
}
