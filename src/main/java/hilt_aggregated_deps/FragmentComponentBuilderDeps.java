/*
 * Exposes Hilt's FragmentComponentBuilderEntryPoint from the ActivityComponent, which Hilt uses to
 * build fragment components under an activity.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {
      "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint"
    },
    components = {"dagger.hilt.android.components.ActivityComponent"})
public class FragmentComponentBuilderDeps {}
