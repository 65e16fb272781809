/*
 * Entry-point interface installed in the service component. The service base class casts the
 * component to this type and calls its one method to inject a ScreenUnlockBroadcastService.
 */
package com.pelsarix.rallatro.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ServiceComponent.class})
@OriginatingElement(topLevelClass = ScreenUnlockBroadcastService.class)
@GeneratedEntryPoint
public interface ScreenUnlockBroadcastService_GeneratedInjector {
    void injectScreenUnlockBroadcastService(ScreenUnlockBroadcastService screenUnlockBroadcastService);
}
