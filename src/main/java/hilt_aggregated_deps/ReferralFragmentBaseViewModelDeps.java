/*
 * Installs ReferralFragmentBaseViewModelModule's binding module in Hilt's ViewModelComponent. Its
 * key module is registered for the ActivityRetainedComponent in a sibling holder.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        modules = {"com.pelsarix.rallatro.utils.ui.viewmodels.ReferralFragmentBaseViewModelModule.ReferralFragmentBaseViewModelBindingModule"},
        components = {"dagger.hilt.android.components.ViewModelComponent"})
public class ReferralFragmentBaseViewModelDeps {}
