/*
 * Gives InitActivity its Hilt field injection. Each constructor registers a listener that runs
 * inject() once a Context is available. inject() asks the activity component for
 * InitActivityEntryPoint and passes this activity to it. The component manager is built lazily
 * under a lock on first request. The default ViewModel factory is wrapped so that Hilt view models
 * resolve from this activity's component.
 */
package com.pelsarix.rallatro.app_blocks.menu;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InitActivityBase extends FragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked read in componentManager() sees a fully built manager from any
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second context-available callback from injecting twice; unlike componentManager it is
   * neither volatile nor locked.
   */
  private boolean injected = false;

  InitActivityBase() {
    super();
    _initHiltInternal();
  }

  InitActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The second null check inside the lock stops two racing threads from each creating a manager,
    // so every caller gets the same instance.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      InitActivityEntryPoint entryPoint = (InitActivityEntryPoint) generatedComponent();
      InitActivity initActivity = (InitActivity) UnsafeCasts.unsafeCast(this);
      entryPoint.injectInitActivity(initActivity);
    }
  }
}
