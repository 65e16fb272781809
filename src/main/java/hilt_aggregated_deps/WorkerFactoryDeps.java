/*
 * Installs Hilt's WorkerFactory wrapper module in the SingletonComponent so a worker factory
 * binding is available app-wide.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"androidx.hilt.work.HiltWrapper_WorkerFactoryModule"},
    components = {"dagger.hilt.components.SingletonComponent"})
public class WorkerFactoryDeps {}
