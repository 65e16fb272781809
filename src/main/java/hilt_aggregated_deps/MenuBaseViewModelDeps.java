/*
 * Installs the BindsModule nested in MenuBaseViewModelModule into Hilt's ViewModelComponent, where
 * view model bindings live.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        modules = {"com.pelsarix.rallatro.utils.ui.viewmodels.MenuBaseViewModelModule.BindsModule"},
        components = {"dagger.hilt.android.components.ViewModelComponent"})
public class MenuBaseViewModelDeps {}
