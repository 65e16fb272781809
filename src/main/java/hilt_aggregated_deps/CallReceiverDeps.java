/*
 * Adds CallReceiverEntryPoint to the SingletonComponent, giving it access to application-scoped
 * bindings.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {"com.pelsarix.rallatro.receivers.CallReceiverEntryPoint"},
    components = {"dagger.hilt.components.SingletonComponent"})
public class CallReceiverDeps {}
