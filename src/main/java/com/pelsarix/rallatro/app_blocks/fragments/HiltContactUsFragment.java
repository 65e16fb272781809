/*
 * Adds Hilt wiring on top of ContactUsBaseFragment. On the first attach it creates a context
 * wrapper tied to the fragment's component, then injects the fragment once through the
 * ContactUsFragmentEntryPoint found on that component. Both getContext and the inflater from
 * onGetLayoutInflater expose wrappers bound to this fragment.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.pelsarix.rallatro.utils.ui.base_fragments.ContactUsBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltContactUsFragment extends ContactUsBaseFragment {
  /**
   * Created on the first attach and reused afterwards; the Activity form of onAttach checks later
   * attaches against it.
   */
  private ContextWrapper componentContextWrapper;
  /**
   * Read at the same moment the wrapper is built; false before that.
   */
  private boolean fragmentGetContextFixDisabled3;

  /**
   * Keeps injection to one run, since both onAttach overloads call inject().
   */
  private boolean injected3 = false;

  private void initializeComponentContext() {
    // Built only once; later calls keep the first wrapper even if the base context has changed.
    if (componentContextWrapper == null) {
      componentContextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      fragmentGetContextFixDisabled3 =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached case: the base context is null and the flag is still false, so null comes back
    // instead of a wrapper around null.
    if (super.getContext() == null && !fragmentGetContextFixDisabled3) {
      return null;
    }

    initializeComponentContext();
    return componentContextWrapper;
  }

  @Override
  protected void inject() {
    if (!injected3) {
      // The flag is set before the entry point call, so a repeated onAttach does not inject twice.
      injected3 = true;
      ((ContactUsFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectContactUsFragment((ContactUsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();

    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned around a new wrapper, so inflated views resolve this fragment's
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContextWrapper;
    // Reattaching is allowed only to the activity that owns the kept wrapper; a different one
    // makes checkState fail.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();

    inject();
  }
}
