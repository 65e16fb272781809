/*
 * Adds Hilt wiring on top of UpdateProfileFragment. It wraps the host context once on attach,
 * hands that wrapper out from getContext and to the layout inflater, and injects members the first
 * time either onAttach overload runs. The component is reached by casting this object to
 * GeneratedComponentManagerHolder, so the class hierarchy must provide that interface.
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
public abstract class AccountFragmentHiltBase extends UpdateProfileFragment {
  private ContextWrapper contextWrapper;

  /**
   * Stays false until the wrapper is first built, so before attach getContext returns null.
   */
  private boolean contextFixDisabled;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix active, a detached fragment reports null; with it disabled, the wrapper from
    // the earlier attach keeps being returned.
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
    // Views inflated with the cloned inflater see a context tied to this fragment rather than the
    // bare host.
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
    // The wrapper is built once and never cleared, so re-attaching to another activity would keep
    // the old one; this check fails at once instead.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  protected void inject() {
    // Both onAttach overloads lead here and may both run for one attach; the flag limits injection
    // to a single pass per instance.
    if (!injected) {
      injected = true;
      ((UpdateProfileFragment2EntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUpdateProfileFragment2((UpdateProfileFragment2) UnsafeCasts.unsafeCast(this));
    }
  }
}
