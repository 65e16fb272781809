/*
 * Base for call-state receivers that need Hilt field injection. onReceive() first injects this
 * receiver through CallReceiverEntryPoint, then hands the broadcast to PhoneStateReceiver.
 * inject() performs the component lookup at most once per instance, using a volatile flag that is
 * checked both before and after taking a lock.
 */
package com.pelsarix.rallatro.utils.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CallReceiverBase extends PhoneStateReceiver {
  private volatile boolean injected = false;

  private final Object injectLock = new Object();

  // Injects dependencies once, on the first broadcast received
  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          CallReceiverEntryPoint callReceiverEntryPoint = (CallReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
          // The entry point accepts only PostcallAdReceiver, so this cast succeeds only when the
          // concrete subclass is one.
          callReceiverEntryPoint.inject(UnsafeCasts.<PostcallAdReceiver>unsafeCast(this));
          injected = true; 
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Injection comes before super so that fields are set before any call-state hook runs.
    inject(context);
    super.onReceive(context, intent);
  }
}
