/*
 * Builds AdViewTriggerEventsLogic objects from four stored providers. get() asks each provider for
 * one value, in constructor order, and passes the values through newInstance into the
 * AdViewTriggerEventsLogic constructor. The static create and newInstance methods let callers
 * either wrap providers or pass ready instances directly.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.AdViewTriggerEventsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import app.rallatro.repository.TaskScheduler;

/**
 * Implements Dagger's Factory, so callers get a new AdViewTriggerEventsLogic from each get().
 * Nothing here caches the result, and the metadata annotations are given no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdViewTriggerEventsLogicFactory implements Factory<AdViewTriggerEventsLogic> {
  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  private final Provider<AdViewTriggerEventsRepository> adViewTriggerEventsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider only
   * fails, with a NullPointerException, when get() later dereferences it.
   */
  public AdViewTriggerEventsLogicFactory(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<AdViewTriggerEventsRepository> adViewTriggerEventsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider) {
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
    this.adViewTriggerEventsRepositoryProvider = adViewTriggerEventsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  @Override
  public AdViewTriggerEventsLogic get() {
    // Java evaluates arguments left to right, so the providers are asked in field order:
    // configuration, events, user, scheduler. If one throws, the later ones are never called and
    // no logic object is built.
    return newInstance(rallaTroConfigurationRepositoryProvider.get(), adViewTriggerEventsRepositoryProvider.get(), userRepositoryProvider.get(), taskSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor that adds no caching, so two create calls give two
   * separate factories over the same providers.
   */
  public static AdViewTriggerEventsLogicFactory create(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<AdViewTriggerEventsRepository> adViewTriggerEventsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider) {
    return new AdViewTriggerEventsLogicFactory(rallaTroConfigurationRepositoryProvider, adViewTriggerEventsRepositoryProvider, userRepositoryProvider, taskSchedulerProvider);
  }

  /**
   * Used by get() and by callers that already hold the instances; the argument order must match
   * the AdViewTriggerEventsLogic constructor.
   */
  public static AdViewTriggerEventsLogic newInstance(RallaTroConfigurationRepository rallaTroConfigurationRepository,
      AdViewTriggerEventsRepository adViewTriggerEventsRepository, UserRepository userRepository,
      TaskScheduler taskScheduler) {
    return new AdViewTriggerEventsLogic(rallaTroConfigurationRepository, adViewTriggerEventsRepository, userRepository, taskScheduler);
  }
}
