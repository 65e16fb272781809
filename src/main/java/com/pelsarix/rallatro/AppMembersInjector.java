/*
 * Fills the two injectable fields of RallaTroApplication once the application object exists.
 * injectMembers takes a HiltWorkerFactory and an EventsHistoryRepository from their providers and
 * writes each one through its own static setter. The setters are public and static, so other
 * generated code can inject a single field with a value it already has.
 */
package com.pelsarix.rallatro;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.data.repository.EventsHistoryRepository;

/**
 * Injects RallaTroApplication's fields by direct assignment, so those fields must not be private.
 */
@QualifierMetadata
@DaggerGenerated
public final class AppMembersInjector implements MembersInjector<RallaTroApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<EventsHistoryRepository> eventsHistoryRepositoryProvider;

  public AppMembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<EventsHistoryRepository> eventsHistoryRepositoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.eventsHistoryRepositoryProvider = eventsHistoryRepositoryProvider;
  }

  public static MembersInjector<RallaTroApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<EventsHistoryRepository> eventsHistoryRepositoryProvider) {
    return new AppMembersInjector(workerFactoryProvider, eventsHistoryRepositoryProvider);
  }

  @Override
  public void injectMembers(RallaTroApplication instance) {
    // The worker factory is resolved and assigned before the events repository. Each provider's
    // get() runs once per injectMembers call, and if the first throws, the second field is left
    // unset.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectEventsHistoryRepository(instance, eventsHistoryRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the target field, which ties this setter to
   * that one field.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.RallaTroApplication.workerFactory")
  public static void injectWorkerFactory(RallaTroApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  /**
   * Same pattern as the worker-factory setter. It does a plain assignment with no null check, so
   * whatever the provider returned is stored as is.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.RallaTroApplication.eventsHistoryRepository")
  public static void injectEventsHistoryRepository(RallaTroApplication instance,
      EventsHistoryRepository eventsHistoryRepository) {
    instance.eventsHistoryRepository = eventsHistoryRepository;
  }
}
