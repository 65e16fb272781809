/*
 * Injects a CallReceiver's fields the first time it receives a broadcast. onReceive() calls
 * inject(context) before delegating to PostcallAdReceiver. inject() gets the singleton component
 * from the context and hands this receiver to CallReceiverEntryPoint.
 */
package com.pelsarix.rallatro.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.pelsarix.rallatro.utils.receivers.PostcallAdReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CallReceiverBase extends PostcallAdReceiver {
  private volatile boolean receiverInjected = false;

  private final Object receiverLock = new Object();

  @Override
  protected void inject(Context context) {
    if (!receiverInjected) {
      synchronized (receiverLock) {
        if (!receiverInjected) {
          CallReceiverEntryPoint entryPoint = (CallReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
          CallReceiver callReceiver = (CallReceiver) UnsafeCasts.unsafeCast(this);
          entryPoint.injectCallReceiver(callReceiver);
          // Set only after injection returns, so a throw leaves it false and the next broadcast
          // retries.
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
