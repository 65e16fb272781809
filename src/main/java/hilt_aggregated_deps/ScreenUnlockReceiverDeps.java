/*
 * Adds ScreenUnlockReceiverEntryPoint to the SingletonComponent, so application-scoped bindings
 * can be pulled through it.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {"com.pelsarix.rallatro.receivers.ScreenUnlockReceiverEntryPoint"},
    components = {"dagger.hilt.components.SingletonComponent"})
public class ScreenUnlockReceiverDeps {}
