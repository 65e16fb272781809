/*
 * Exposes Hilt's ViewWithFragmentComponentBuilderEntryPoint from the FragmentComponent, used to
 * build components for views attached inside a fragment.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {
      "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint"
    },
    components = {"dagger.hilt.android.components.FragmentComponent"})
public class ViewWithFragmentComponentBuilderDeps {}
