/*
 * Registers InCallActivity's generated injector as an entry point of Hilt's ActivityComponent for
 * aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {"com.android.incallui.InCallActivity_GeneratedInjector"},
    components = {"dagger.hilt.android.components.ActivityComponent"})
public class InCallActivityDeps {}
