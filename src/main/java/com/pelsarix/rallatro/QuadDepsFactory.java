/*
 * Dagger-generated factory for app.rallatro's AdViewTriggerRepository. It resolves a configuration
 * repository, an AdViewTriggerEventsRepository, a UserRepository and a TaskScheduler, then calls
 * AppModule.provideAdViewTriggerEventsLogic. A null result throws.
 */
package com.pelsarix.rallatro;

import app.data.repository.AdViewTriggerEventsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

import app.rallatro.repository.AdViewTriggerRepository;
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
public final class QuadDepsFactory implements Factory<AdViewTriggerRepository> {
  /**
   * Providers are numbered by position, first through fourth, matching the module parameter order.
   */
  private final Provider<RallaTroConfigurationRepository> firstProvider;

  private final Provider<AdViewTriggerEventsRepository> secondProvider;

  private final Provider<UserRepository> thirdProvider;

  private final Provider<TaskScheduler> fourthProvider;

  public QuadDepsFactory(Provider<RallaTroConfigurationRepository> firstProvider,
      Provider<AdViewTriggerEventsRepository> secondProvider, Provider<UserRepository> thirdProvider,
      Provider<TaskScheduler> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public AdViewTriggerRepository get() {
    // All four dependencies are fetched eagerly and in order on every call, so each get builds a
    // fresh repository from freshly provided values.
    return provideAdViewTriggerRepository(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static QuadDepsFactory create(Provider<RallaTroConfigurationRepository> firstProvider,
      Provider<AdViewTriggerEventsRepository> secondProvider,
      Provider<UserRepository> thirdProvider, Provider<TaskScheduler> fourthProvider) {
    return new QuadDepsFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static AdViewTriggerRepository provideAdViewTriggerRepository(RallaTroConfigurationRepository first,
      AdViewTriggerEventsRepository second, UserRepository third, TaskScheduler fourth) {
    // checkNotNullFromProvides turns a null from the module into an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdViewTriggerEventsLogic(first, second, third, fourth));
  }
}
