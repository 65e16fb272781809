/*
 * Makes a plain Fragment injectable by Hilt by owning its own component manager. On first attach
 * it wraps the host context, reuses that wrapper for getContext and the layout inflater, and
 * injects members once through the component's entry point. The manager is created lazily under a
 * lock, and the default view-model factory is routed through Hilt.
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
public abstract class BaseFragment2 extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile so a thread reading it outside the lock sees a fully built manager once it is set.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * The constructors are package-private, so only classes in this package can extend this one.
   */
  BaseFragment2() {
    super();
  }

  BaseFragment2(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Called on every attach and from getContext, but builds the wrapper only once; the fix flag is
   * read from the same base context at that moment.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Hook for subclasses; componentManager calls it at most once per fragment.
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
    // Before the first attach contextFixDisabled is still false, so a missing base context yields
    // null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    Context contextWrapper = FragmentComponentManager.createContextWrapper(layoutInflater, this);
    return layoutInflater.cloneInContext(contextWrapper);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework default so view models can be built from Hilt's component, with the
    // default kept for the rest.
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
    // The wrapper is never reset, so this rejects a later attach whose activity differs from the
    // one the wrapper was built on.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer test skips the lock once a manager exists; the inner test stops two threads that
    // both saw null from each creating one.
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
    // Set before the call, so a re-entrant attach during injection does not inject a second time.
    if (!injected) {
      injected = true;
      ((PermissionsFragmentEntryPoint) generatedComponent()).injectPermissionsFragment((PermissionsFragment2) UnsafeCasts.unsafeCast(this));
    }
  }
}
