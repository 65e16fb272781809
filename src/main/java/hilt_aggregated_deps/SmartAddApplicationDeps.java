package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the RallaTroApplication injector entry point with the singleton component.
 */
@AggregatedDeps(
    components = {"dagger.hilt.components.SingletonComponent"},
    entryPoints = {"com.pelsarix.rallatro.RallaTroApplicationInjector"})
public class SmartAddApplicationDeps {}
