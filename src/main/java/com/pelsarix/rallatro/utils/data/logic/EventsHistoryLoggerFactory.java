/*
 * Builds EventsHistoryLogger around one EventsHistoryRepository. The provider is resolved on each
 * get(), and the value is handed through newInstance to the logger's constructor, yielding a new
 * logger each time.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.EventsHistoryRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsHistoryLoggerFactory implements Factory<EventsHistoryLogger> {
  private final Provider<EventsHistoryRepository> eventsHistoryRepositoryProvider;

  /**
   * Keeps the provider unresolved and without a null check.
   */
  public EventsHistoryLoggerFactory(Provider<EventsHistoryRepository> eventsHistoryRepositoryProvider) {
    this.eventsHistoryRepositoryProvider = eventsHistoryRepositoryProvider;
  }

  @Override
  public EventsHistoryLogger get() {
    // A failure in the repository provider propagates from here, and no logger is created.
    return newInstance(eventsHistoryRepositoryProvider.get());
  }

  public static EventsHistoryLoggerFactory create(Provider<EventsHistoryRepository> eventsHistoryRepositoryProvider) {
    return new EventsHistoryLoggerFactory(eventsHistoryRepositoryProvider);
  }

  /**
   * Direct path for callers that already hold the repository.
   */
  public static EventsHistoryLogger newInstance(EventsHistoryRepository eventsHistoryRepository) {
    return new EventsHistoryLogger(eventsHistoryRepository);
  }
}
