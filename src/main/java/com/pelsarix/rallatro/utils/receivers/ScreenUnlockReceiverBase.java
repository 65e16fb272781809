/*
 * Base for screen-unlock receivers that need Hilt field injection. onReceive() only injects this
 * receiver, once per instance, through ScreenUnlockReceiverEntryPoint, using a volatile flag
 * checked both before and after a lock. Subclasses must call super.onReceive() first, as
 * @CallSuper marks, so that their fields are set before they use them.
 */
package com.pelsarix.rallatro.utils.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ScreenUnlockReceiverBase extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectLock = new Object();

  private final boolean enabled = false;

  // Injects dependencies once, on the first broadcast received
  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ScreenUnlockReceiverEntryPoint screenUnlockReceiverEntryPoint = (ScreenUnlockReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
          screenUnlockReceiverEntryPoint.inject(UnsafeCasts.<BaseAdReceiver>unsafeCast(this));
          injected = true; 
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
