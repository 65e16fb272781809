/*
 * Implements the FirebaseWorker assisted factory by forwarding each create call to
 * FirebaseWorker_Factory. That factory supplies the injected dependency, while the caller passes
 * the runtime context and parameters.
 */
package com.pelsarix.rallatro.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class FirebaseWorker_AssistedFactory_Impl implements FirebaseWorker_AssistedFactory {
    private final FirebaseWorker_Factory delegateFactory;

    FirebaseWorker_AssistedFactory_Impl(FirebaseWorker_Factory firebaseWorker_Factory) {
        this.delegateFactory = firebaseWorker_Factory;
    }

    @Override
    public FirebaseWorker create(Context context, WorkerParameters workerParameters) {
        return this.delegateFactory.get(context, workerParameters);
    }

    public static Provider<FirebaseWorker_AssistedFactory> create(FirebaseWorker_Factory firebaseWorker_Factory) {
        // Wraps one factory instance in a Provider, so every lookup returns that same object.
        return InstanceFactory.create(new FirebaseWorker_AssistedFactory_Impl(firebaseWorker_Factory));
    }
}
