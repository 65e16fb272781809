/*
 * Module in the singleton component that places the UnlockReceiverWorker assisted factory into the
 * string-keyed worker factory map, under the worker's fully qualified class name.
 */
package com.pelsarix.rallatro.services.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = UnlockReceiverWorker.class)
public interface UnlockReceiverWorker_HiltModule {
    @Binds
    @IntoMap
    @StringKey("com.pelsarix.rallatro.services.workers.UnlockReceiverWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(UnlockReceiverWorker_AssistedFactory unlockReceiverWorker_AssistedFactory);
}
