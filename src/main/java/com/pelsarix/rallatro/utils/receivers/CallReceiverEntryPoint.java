/*
 * Hilt entry point, installed in the singleton component, through which a PostcallAdReceiver gets
 * its injectable fields filled.
 */
package com.pelsarix.rallatro.utils.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PostcallAdReceiver.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface CallReceiverEntryPoint {
  void inject(PostcallAdReceiver receiver);
}
