/*
 * Adds Hilt wiring on top of BonusEligibilityFragment. On attach it builds a component-aware
 * context wrapper once and then injects the fragment once, through the BonusFragmentEntryPoint of
 * its component. getContext and onGetLayoutInflater both hand out wrappers bound to this fragment,
 * so views and lookups reach the fragment's component.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.pelsarix.rallatro.utils.ui.base_fragments.BonusEligibilityFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBonusFragment extends BonusEligibilityFragment {
  /**
   * Built on the first attach and kept afterwards; the Activity overload of onAttach checks later
   * attaches against it.
   */
  private ContextWrapper componentContextWrapper;
  /**
   * Read together with the wrapper; false until that first initialization.
   */
  private boolean fragmentGetContextFixDisabled2;

  /**
   * Guards inject() because both onAttach overloads call it.
   */
  private boolean injected2 = false;

  private void initializeComponentContext() {
    // Built only once; later calls keep the first wrapper even if the base context has changed.
    if (componentContextWrapper == null) {
      componentContextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      fragmentGetContextFixDisabled2 =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach the base context is null and the flag still reads false, so null is returned
    // rather than wrapping a null context.
    if (super.getContext() == null && !fragmentGetContextFixDisabled2) {
      return null;
    }

    initializeComponentContext();
    return componentContextWrapper;
  }

  @Override
  protected void inject() {
    if (!injected2) {
      // The flag is set before the call, so a second onAttach skips injection.
      injected2 = true;
      ((BonusFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectBonusFragment((BonusFragment) UnsafeCasts.unsafeCast(this));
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
    // The inflater is cloned around a new wrapper, so views inflated through it resolve this
    // fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContextWrapper;
    // A wrapper kept from an earlier attach must come from this same activity; otherwise
    // checkState fails with the message below.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();

    inject();
  }
}
