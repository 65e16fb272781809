/*
 * Installs the generated FirebaseWorker_HiltModule into the SingletonComponent so the worker's
 * bindings exist app-wide.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.pelsarix.rallatro.services.workers.FirebaseWorker_HiltModule"},
    components = {"dagger.hilt.components.SingletonComponent"})
public class FirebaseWorkerDeps {}
