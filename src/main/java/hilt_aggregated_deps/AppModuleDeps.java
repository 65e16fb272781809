/*
 * Installs AppModule into Hilt's SingletonComponent, so its bindings are available
 * application-wide.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {"dagger.hilt.components.SingletonComponent"},
    modules = {"com.pelsarix.rallatro.AppModule"})
public class AppModuleDeps {}
