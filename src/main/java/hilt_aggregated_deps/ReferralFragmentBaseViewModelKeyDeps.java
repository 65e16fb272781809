/*
 * Installs ReferralFragmentBaseViewModelModule's key module in the ActivityRetainedComponent,
 * complementing the binding module held in the ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        modules = {"com.pelsarix.rallatro.utils.ui.viewmodels.ReferralFragmentBaseViewModelModule.ReferralFragmentBaseViewModelKeyModule"},
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"})
public class ReferralFragmentBaseViewModelKeyDeps {}
