/*
 * Singleton-scoped hook, reached through the context, that CallReceiverBase uses to inject a
 * CallReceiver's fields.
 */
package com.pelsarix.rallatro.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = CallReceiver.class
)
public interface CallReceiverEntryPoint {
  void injectCallReceiver(CallReceiver callReceiver);
}
