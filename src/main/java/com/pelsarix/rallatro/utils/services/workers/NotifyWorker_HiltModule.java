/*
 * Adds NotifyWorker's assisted factory to the singleton component's map of worker factories.
 */
package com.pelsarix.rallatro.utils.services.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = NotifyWorker.class
)
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface NotifyWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.pelsarix.rallatro.utils.services.workers.NotifyWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(NotifyWorker_AssistedFactory factory);
}
