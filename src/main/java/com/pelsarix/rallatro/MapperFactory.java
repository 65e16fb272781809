/*
 * Produces an EventLogger by passing the EventsHistoryRepository from its single provider to
 * AppModule.INSTANCE.provideEventsHistoryLogic. Each get() repeats both steps and keeps nothing.
 */
package com.pelsarix.rallatro;

import app.data.repository.EventsHistoryRepository;
import app.rallatro.repository.EventLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperFactory implements Factory<EventLogger> {
  private final Provider<EventsHistoryRepository> configProvider;

  public MapperFactory(Provider<EventsHistoryRepository> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public EventLogger get() {
    // The repository is fetched from the provider on every call. Whether callers share one
    // instance therefore depends on how that provider is scoped.
    return provideEventLogger(configProvider.get());
  }

  public static MapperFactory create(Provider<EventsHistoryRepository> configProvider) {
    return new MapperFactory(configProvider);
  }

  public static EventLogger provideEventLogger(EventsHistoryRepository config) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEventsHistoryLogic(config));
  }
}
