/*
 * Gives a Fragment its own Hilt component manager so ProfileSettingsFragment can be injected. The
 * host context is wrapped on first attach and reused for getContext and inflation; injection goes
 * through the SettingsFragmentInjector entry point exactly once per instance. The component
 * manager is built on first request with double-checked locking, and view models are created
 * through Hilt's factory.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Class extending the Fragment class in order to be able to inject code through Dagger.
 */
public abstract class ProfileSettingsFragmentHiltBase extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile pairs with the lock below so an unsynchronized read never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package; the int form passes a layout
   * resource to Fragment.
   */
  ProfileSettingsFragmentHiltBase() {
    super();
  }

  ProfileSettingsFragmentHiltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Idempotent: the first call fixes both the wrapper and the fix flag, and later calls do
   * nothing.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Only componentManager calls this, at most once per fragment; subclasses may return a different
   * manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * @return The component managed by this.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Detached with the fix active gives null; with the fix disabled the old wrapper is still
    // returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made around the inflater's own context on every call, unlike the single
    // cached context wrapper.
    Context contextWrapper = FragmentComponentManager.createContextWrapper(layoutInflater, this);
    return layoutInflater.cloneInContext(contextWrapper);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles view models from its component and hands others to the framework
    // default passed in.
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if the cached wrapper belongs to a different activity than the one now attaching.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // First check avoids locking once set; the second, inside the lock, keeps concurrent first
    // calls from making two managers.
    if (componentManagerInstance == null) {
      synchronized (lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Injects this Fragment. This method is called when {@link #onAttach(Context)} is called.
   */
  protected void inject() {
    // Either onAttach overload may reach here, possibly both in one attach; the flag makes later
    // calls no-ops.
    if (!injected) {
      injected = true;
      ((SettingsFragmentInjector) generatedComponent()).injectProfileSettingsFragment((ProfileSettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
