/*
 * Registers the dialer MainActivity's generated injector as an entry point on Hilt's
 * ActivityComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {"com.android.dialer.main.impl.MainActivity_GeneratedInjector"},
    components = {"dagger.hilt.android.components.ActivityComponent"})
public class MainActivityDeps {}
