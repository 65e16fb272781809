/*
 * Declares the entry point that Hilt's service component implements so that it can fill the
 * injected fields of a BaseWakeUpFirebaseMessagingService.
 */
package com.pelsarix.rallatro.utils.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseWakeUpFirebaseMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface BaseWakeUpFirebaseMessagingService_GeneratedInjector {
  /**
   * Hilt_BaseWakeUpFirebaseMessagingService.inject() casts its component to this interface and
   * calls this method with the service itself.
   */
  void injectBaseWakeUpFirebaseMessagingService(
      BaseWakeUpFirebaseMessagingService baseWakeUpFirebaseMessagingService);
}
