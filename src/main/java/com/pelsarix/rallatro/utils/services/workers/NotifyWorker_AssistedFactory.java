/*
 * Worker factory type for NotifyWorker that NotifyWorker_HiltModule binds into the worker map.
 */
package com.pelsarix.rallatro.utils.services.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface NotifyWorker_AssistedFactory extends WorkerAssistedFactory<NotifyWorker> {
}
