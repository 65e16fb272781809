/*
 * Gives Dagger the EventsHistoryRepository from AppModule.INSTANCE.provideEventsHistoryRepository,
 * which takes no inputs. The factory has no state, so one shared instance is handed out through
 * getInstance. The repository itself is requested anew on each get().
 */
package com.pelsarix.rallatro;

import app.data.repository.EventsHistoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigFactory implements Factory<EventsHistoryRepository> {
  @Override
  public EventsHistoryRepository get() {
    return provideConfig();
  }

  public static ConfigFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static EventsHistoryRepository provideConfig() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEventsHistoryRepository());
  }

  /**
   * The holder class loads on the first getInstance call, and JVM class initialization creates
   * INSTANCE exactly once, thread-safely.
   */
  private static final class InstanceHolder {
    private static final ConfigFactory INSTANCE = new ConfigFactory();
  }
}
