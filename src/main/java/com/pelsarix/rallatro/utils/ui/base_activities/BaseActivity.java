/*
 * Abstract activity base that lazily creates one ActivityComponentManager, exposes its component,
 * and uses that component both to inject fields and to back the default ViewModel factory. Each
 * constructor registers a context-available listener, so inject() runs when the activity first
 * receives its context, during super.onCreate(), before subclass code after that call reads the
 * fields.
 */
package com.pelsarix.rallatro.utils.ui.base_activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base that injects {@link BaseActivity2} once a context is available.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    BaseActivity() {
        super();
        // Registering in the constructor means the hook is in place before any lifecycle callback
        // runs, and both constructors do the same.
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

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The inner null check under the lock stops two threads that both saw null from building
        // separate managers.
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt can supply ViewModels marked for injection and
    // leaves all other ViewModels to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Runs once per instance. It casts this to BaseActivity2, so the concrete activity must
    // be of that type.
    if (!injected) {
      injected = true;
      ((OverlayActivityInjector) generatedComponent()).injectOverlayActivityBase(UnsafeCasts.<BaseActivity2>unsafeCast(this));
    }
  }

    BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }
}
