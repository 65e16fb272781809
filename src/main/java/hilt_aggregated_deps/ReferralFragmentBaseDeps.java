/*
 * Registers ReferralInvitationsFragmentEntryPoint with Hilt's FragmentComponent, exposing
 * fragment-scoped bindings through that interface.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {"com.pelsarix.rallatro.utils.ui.base_fragments.ReferralInvitationsFragmentEntryPoint"},
    components = {"dagger.hilt.android.components.FragmentComponent"})
public class ReferralFragmentBaseDeps {}
