/*
 * Module in the singleton component that adds the FirebaseWorker assisted factory to a
 * string-keyed map of worker factories, keyed by the worker's fully qualified class name.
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
@OriginatingElement(topLevelClass = FirebaseWorker.class)
public interface FirebaseWorker_HiltModule {
    @Binds
    @IntoMap
    @StringKey("com.pelsarix.rallatro.services.workers.FirebaseWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(FirebaseWorker_AssistedFactory firebaseWorker_AssistedFactory);
}
