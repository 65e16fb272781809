/*
 * Registers ScreenUnlockBroadcastService's generated injector with Hilt's ServiceComponent, the
 * only service-level registration among these holders.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = {"com.pelsarix.rallatro.services.ScreenUnlockBroadcastService_GeneratedInjector"},
    components = {"dagger.hilt.android.components.ServiceComponent"})
public class ScreenUnlockBroadcastServiceDeps {}
