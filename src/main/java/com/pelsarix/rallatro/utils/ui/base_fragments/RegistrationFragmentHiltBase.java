/*
 * Layers Hilt injection over UpdateProfileFragment for RegistrationFragment. On attach it wraps
 * the host context once, serves that wrapper from getContext and to the inflater, then injects
 * through RegistrationFragmentEntryPoint a single time. The component comes from casting this
 * object to GeneratedComponentManagerHolder, so that interface must appear somewhere in the
 * hierarchy.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Class extending the Fragment class in order to be able to inject code through Dagger.
 */
public abstract class RegistrationFragmentHiltBase extends UpdateProfileFragment {
  private ContextWrapper contextWrapper;

  /**
   * False until the wrapper is first built, which makes getContext return null before attach.
   */
  private boolean contextFixDisabled;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      // Runs only once; later attaches reuse this wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach this returns null unless the fix is disabled, in which case the first wrapper
    // is returned.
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
    // Inflation uses a clone bound to a fresh wrapper around the inflater's context.
    return layoutInflater.cloneInContext(contextWrapper);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Since the wrapper is cached for good, an attach to a different activity is refused here.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  protected void inject() {
    // May be reached from both onAttach overloads in one attach; only the first call injects.
    if (!injected) {
      injected = true;
      ((RegistrationFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((RegistrationFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
