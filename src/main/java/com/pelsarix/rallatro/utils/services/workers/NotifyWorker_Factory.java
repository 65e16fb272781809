/*
 * Builds NotifyWorker objects from a Context and WorkerParameters supplied on each call, plus an
 * ActiveNotificationsRepository taken from a provider. NotifyWorker_AssistedFactory_Impl uses
 * get(), while newInstance builds a worker from values the caller already holds. It does not
 * implement Factory, because two of the constructor's arguments are known only when a worker is
 * created.
 */
package com.pelsarix.rallatro.utils.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.ActiveNotificationsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotifyWorker_Factory {
  private final Provider<ActiveNotificationsRepository> activeNotificationsRepositoryProvider;

  public NotifyWorker_Factory(
      Provider<ActiveNotificationsRepository> activeNotificationsRepositoryProvider) {
    this.activeNotificationsRepositoryProvider = activeNotificationsRepositoryProvider;
  }

  public NotifyWorker get(Context context, WorkerParameters params) {
    // The repository is fetched anew for each worker.
    return newInstance(context, params, activeNotificationsRepositoryProvider.get());
  }

  public static NotifyWorker_Factory create(
      Provider<ActiveNotificationsRepository> activeNotificationsRepositoryProvider) {
    return new NotifyWorker_Factory(activeNotificationsRepositoryProvider);
  }

  public static NotifyWorker newInstance(Context context, WorkerParameters params,
      ActiveNotificationsRepository activeNotificationsRepository) {
    return new NotifyWorker(context, params, activeNotificationsRepository);
  }
}
