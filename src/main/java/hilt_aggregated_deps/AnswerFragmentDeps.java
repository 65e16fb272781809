/*
 * Registers AnswerFragment's generated injector as an entry point of Hilt's FragmentComponent
 * through the AggregatedDeps annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {
      "com.android.incallui.answer.impl.AnswerFragment_GeneratedInjector"
    },
    components = {"dagger.hilt.android.components.FragmentComponent"})
public class AnswerFragmentDeps {}
