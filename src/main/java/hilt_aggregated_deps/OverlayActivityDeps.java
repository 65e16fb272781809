/*
 * Adds OverlayActivityEntryPoint to Hilt's ActivityComponent so activity-scoped bindings are
 * reachable through it.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {"com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivityEntryPoint"},
    components = {"dagger.hilt.android.components.ActivityComponent"})
public class OverlayActivityDeps {}
