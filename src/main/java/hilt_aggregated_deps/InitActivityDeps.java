/*
 * Adds InitActivityEntryPoint to Hilt's ActivityComponent, exposing activity-scoped bindings
 * through that entry point.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {"com.pelsarix.rallatro.app_blocks.menu.InitActivityEntryPoint"},
    components = {"dagger.hilt.android.components.ActivityComponent"})
public class InitActivityDeps {}
