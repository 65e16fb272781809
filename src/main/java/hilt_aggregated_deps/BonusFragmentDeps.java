/*
 * Adds BonusFragmentEntryPoint to Hilt's FragmentComponent so fragment-scoped bindings can be
 * reached through it.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {"com.pelsarix.rallatro.app_blocks.fragments.BonusFragmentEntryPoint"},
    components = {"dagger.hilt.android.components.FragmentComponent"})
public class BonusFragmentDeps {}
