/*
 * Implements the UnlockReceiverWorker assisted factory by forwarding each create call to
 * UnlockReceiverWorker_Factory. That factory adds the two injected dependencies to the caller's
 * context and parameters.
 */
package com.pelsarix.rallatro.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class UnlockReceiverWorker_AssistedFactory_Impl implements UnlockReceiverWorker_AssistedFactory {
    private final UnlockReceiverWorker_Factory delegateFactory;

    UnlockReceiverWorker_AssistedFactory_Impl(UnlockReceiverWorker_Factory unlockReceiverWorker_Factory) {
        this.delegateFactory = unlockReceiverWorker_Factory;
    }

    @Override
    public UnlockReceiverWorker create(Context context, WorkerParameters workerParameters) {
        return this.delegateFactory.get(context, workerParameters);
    }

    public static Provider<UnlockReceiverWorker_AssistedFactory> create(UnlockReceiverWorker_Factory unlockReceiverWorker_Factory) {
        // Wraps one factory instance in a Provider, so every request for the assisted factory
        // yields that same object.
        return InstanceFactory.create(new UnlockReceiverWorker_AssistedFactory_Impl(unlockReceiverWorker_Factory));
    }
}
