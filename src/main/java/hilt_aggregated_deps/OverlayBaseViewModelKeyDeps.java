/*
 * Puts OverlayBaseViewModelModule's KeySetModule into the ActivityRetainedComponent, paired with
 * the BindsModule in the ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        modules = {"com.pelsarix.rallatro.utils.ui.viewmodels.OverlayBaseViewModelModule.KeySetModule"},
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"})
public class OverlayBaseViewModelKeyDeps {}
