/*
 * Abstract base for BaseWakeUpFirebaseMessagingService that fills its injected fields at the start
 * of onCreate. It lazily builds one ServiceComponentManager, exposes that manager's component, and
 * casts the component to the service's entry point to inject this instance.
 */
package com.pelsarix.rallatro.utils.services;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseWakeUpFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder  {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BaseWakeUpFirebaseMessagingService() {
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read lets later calls skip the lock, and the second
    // null check inside the lock stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag makes every call after the first do nothing.
    if (!injected) {
      injected = true;
      ((BaseWakeUpFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectBaseWakeUpFirebaseMessagingService(UnsafeCasts.<BaseWakeUpFirebaseMessagingService>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so the fields are already set during the base
    // class's create work.
    inject();
    super.onCreate();
  }
}
