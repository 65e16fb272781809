/*
 * Adds StatusFragmentInjector to Hilt's FragmentComponent as an entry point for aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {"com.pelsarix.rallatro.app_blocks.fragments.StatusFragmentInjector"},
    components = {"dagger.hilt.android.components.FragmentComponent"})
public class StatusFragmentDeps {}
