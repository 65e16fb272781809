/*
 * Abstract fragment base that makes an AdOverlayFragment injectable. On attach it builds one
 * context wrapper tied to this fragment, then casts the fragment's component to
 * AdOverlayFragmentEntryPoint and injects the fragment once. getContext, onGetLayoutInflater and
 * the view-model factory all route lookups through the same component. The component manager is
 * created lazily under a lock, while the wrapper and the injected flag are set once and never
 * reset.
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
 * Base fragment that hands out a component-bound context and injects the subclass through its
 * Hilt entry point when attached.
 */
@SuppressWarnings({
        "unchecked",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public abstract class HiltAdOverlayFragment extends Fragment implements
        GeneratedComponentManagerHolder {
  /**
   * Lazily created component manager for this fragment.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  /**
   * Context wrapper bound to this fragment; created once on first attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext() keeps returning the wrapper after the fragment is detached.
   */
  private boolean contextFixDisabled;

  // Guards the double-checked creation in componentManager(); the manager field is volatile so the
  // unlocked first read sees a fully built instance.
  private final Object componentLock = new Object();

  // Stays true after the first inject(), so a second attach of the same instance does not inject
  // again.
  private boolean injected = false;

  // Called from componentManager() while componentLock is held.
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  HiltAdOverlayFragment() {
    super();
  }

  HiltAdOverlayFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  @SuppressWarnings("unused")
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  // Acts only while contextWrapper is null, so the wrapper and contextFixDisabled both come from
  // the first context seen and later calls reuse them.
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is set before the wrapper is built from
    // it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects an attach to a different activity, because the cached wrapper would still point at
    // the first one; a first attach passes since contextWrapper is still null.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null and null is returned, unless contextFixDisabled was
    // read as true, in which case the cached wrapper is still handed out.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }
  /**
   * Injects this fragment through its entry point, at most once.
   */
  protected void inject() {
    if (!injected) {
      // Set before the entry point call so repeat calls skip; the cast to AdOverlayFragment throws
      // if this instance is not one.
      injected = true;
      ((AdOverlayFragmentEntryPoint) generatedComponent()).injectAdOverlayFragment(
          (AdOverlayFragment) UnsafeCasts.<HiltAdOverlayFragment>unsafeCast(this));
    }
  }

  /** Wraps the default factory with Hilt's fragment factory. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
