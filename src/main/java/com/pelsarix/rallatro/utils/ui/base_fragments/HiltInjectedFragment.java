/*
 * Fragment base that links itself to a Hilt FragmentComponentManager and injects the concrete
 * fragment when attached. The onAttach overloads create the ContextWrapper once and call inject(),
 * which invokes the entry point just once. getContext and onGetLayoutInflater give out wrapped
 * contexts, while the component manager is built lazily behind a lock.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * True keeps getContext returning the old wrapper after the host context becomes null; false
   * makes it return null.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Not cleared on detach, so one instance is injected no more than once.
   */
  private boolean injected = false;

  HiltInjectedFragment() {}

  HiltInjectedFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Acts only while the wrapper is null; after that the wrapper and flag are fixed for the
   * fragment's life.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  @androidx.annotation.CallSuper
  @androidx.annotation.MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Because the wrapper is never replaced, a reattach to a different activity is rejected here
    // rather than using a stale wrapper.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overloads may run during one attach; the guards in the setup and in inject make the
    // repeat harmless.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is created per call, letting inflated views find this fragment's component via
    // their context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lock is taken only while the field is null; the inner recheck stops a second manager being
    // created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the concrete fragment only once, through its Hilt entry point.
  protected void inject() {
    if (!injected) {
      // Raised before the call, so failure is not retried on a later attach; the instance must be
      // an UpdateProfileFragment for the cast to work.
      injected = true;
      ((AccountFragmentBaseEntryPoint) generatedComponent()).injectUpdateProfileFragment(UnsafeCasts.<UpdateProfileFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
