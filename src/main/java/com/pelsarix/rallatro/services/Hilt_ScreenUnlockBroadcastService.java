/*
 * Hilt base class for the screen-unlock service. On onCreate it lazily builds a
 * ServiceComponentManager, asks it for the component, casts that to the service's injector
 * interface and has it fill the subclass's fields, then runs the parent onCreate. The manager is
 * created once under a lock, and the injected flag limits injection to a single pass per instance.
 */
package com.pelsarix.rallatro.services;

import androidx.annotation.CallSuper;

import com.pelsarix.rallatro.utils.services.BaseScreenUnlockBroadcastService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ScreenUnlockBroadcastService extends BaseScreenUnlockBroadcastService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_ScreenUnlockBroadcastService() {
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ScreenUnlockBroadcastService_GeneratedInjector) generatedComponent()).injectScreenUnlockBroadcastService((ScreenUnlockBroadcastService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate so that any code reached from the parent onCreate
        // already finds the injected fields set.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // The volatile field and the second null check inside the lock ensure that two threads
        // racing here create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
