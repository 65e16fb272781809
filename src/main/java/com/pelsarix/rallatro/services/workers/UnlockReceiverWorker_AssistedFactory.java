/*
 * Factory contract for building an UnlockReceiverWorker from a context and WorkerParameters
 * supplied at creation time.
 */
package com.pelsarix.rallatro.services.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UnlockReceiverWorker_AssistedFactory extends WorkerAssistedFactory<UnlockReceiverWorker> {
}
