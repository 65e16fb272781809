/*
 * Registers TermsFragmentInjector as an entry point on Hilt's FragmentComponent for component
 * generation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {"com.pelsarix.rallatro.app_blocks.fragments.TermsFragmentInjector"},
    components = {"dagger.hilt.android.components.FragmentComponent"})
public class TermsFragmentDeps {}
