/*
 * Implements NotifyWorker_AssistedFactory by passing the runtime Context and WorkerParameters to
 * NotifyWorker_Factory, which adds the repository from its own provider.
 */
package com.pelsarix.rallatro.utils.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class NotifyWorker_AssistedFactory_Impl implements NotifyWorker_AssistedFactory {
  private final NotifyWorker_Factory delegateFactory;

  NotifyWorker_AssistedFactory_Impl(NotifyWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotifyWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<NotifyWorker_AssistedFactory> create(
      NotifyWorker_Factory delegateFactory) {
    // Wraps the single factory instance in a provider that returns that same instance on every
    // get(), so all workers share one delegate.
    return InstanceFactory.create(new NotifyWorker_AssistedFactory_Impl(delegateFactory));
  }
}
