/*
 * Registers InCallFragment's generated injector with Hilt's FragmentComponent, so that fragment's
 * injection is included when the component is generated.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {
      "com.android.incallui.incall.impl.InCallFragment_GeneratedInjector"
    },
    components = {"dagger.hilt.android.components.FragmentComponent"})
public class InCallFragmentDeps {}
