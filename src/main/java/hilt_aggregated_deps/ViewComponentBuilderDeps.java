/*
 * Exposes Hilt's ViewComponentBuilderEntryPoint from the ActivityComponent, used to build view
 * components for views hosted by an activity.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {
      "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint"
    },
    components = {"dagger.hilt.android.components.ActivityComponent"})
public class ViewComponentBuilderDeps {}
