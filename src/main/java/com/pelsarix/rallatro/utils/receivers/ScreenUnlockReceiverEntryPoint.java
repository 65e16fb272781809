/*
 * Hilt entry point in the singleton component that lets ScreenUnlockReceiverBase field-inject a
 * BaseAdReceiver.
 */
package com.pelsarix.rallatro.utils.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseAdReceiver.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface ScreenUnlockReceiverEntryPoint {
  void inject(BaseAdReceiver baseScreenUnlockReceiver);
}
