/*
 * Singleton-scoped hook that ScreenUnlockReceiverBase casts the component to; its one method takes
 * a NotificationReceiver, the type that base casts itself to.
 */
package com.pelsarix.rallatro.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = NotificationReceiver.class
)
public interface ScreenUnlockReceiverEntryPoint {
  void injectScreenUnlockReceiver(NotificationReceiver screenUnlockReceiver);
}
