/*
 * Does the same one-time receiver injection as CallReceiverBase, but over BaseAdReceiver.
 * onReceive() first calls inject(context). That call takes the singleton component from the
 * context and passes this receiver, cast to NotificationReceiver, to
 * ScreenUnlockReceiverEntryPoint.
 */
package com.pelsarix.rallatro.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.pelsarix.rallatro.utils.receivers.BaseAdReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ScreenUnlockReceiverBase extends BaseAdReceiver {
  private volatile boolean receiverInjected = false;

  private final Object receiverLock = new Object();

  @Override
  protected void inject(Context context) {
    if (!receiverInjected) {
      synchronized (receiverLock) {
        if (!receiverInjected) {
          ScreenUnlockReceiverEntryPoint entryPoint = (ScreenUnlockReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
          // This checked cast succeeds only when the running instance is a NotificationReceiver;
          // any other subclass throws ClassCastException here.
          NotificationReceiver screenUnlockReceiver = (NotificationReceiver) UnsafeCasts.unsafeCast(this);
          entryPoint.injectScreenUnlockReceiver(screenUnlockReceiver);
          receiverInjected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }
}
