/*
 * Adds Hilt wiring on top of PermissionStatusFragment. On attach it builds a context wrapper tied
 * to this fragment, then injects the instance once by calling injectNotificationFragment on
 * StatusFragmentInjector, with this cast to NotificationFragment. getContext() and
 * onGetLayoutInflater both expose wrapped contexts, so code and inflated views share the
 * fragment's component. The wrapper is kept for the instance's lifetime. For that reason the
 * Activity overload of onAttach refuses a later attach to a different Activity.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelsarix.rallatro.utils.ui.base_fragments.PermissionStatusFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SurveyFragmentBase extends PermissionStatusFragment {
  /**
   * Context wrapper giving access to the Hilt fragment component; created on first use.
   */
  private ContextWrapper componentContext;

  /**
   * Whether the members of this fragment have already been injected.
   */
  private boolean injected = false;

  /**
   * Read once from the host context when the wrapper is built. When true, getContext() keeps
   * returning that wrapper after super.getContext() goes null.
   */
  private boolean fragmentGetContextFixDisabled;

  @Override
  public Context getContext() {
    // While detached, report no context unless the getContext fix is disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      // Example: before any attach, super.getContext() is null and the flag is false, so the
      // result is null.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Only the first call with a host context does work; the wrapper and the flag then stay as
    // they are.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // inject() is reached from both onAttach overloads, which can both run for one attach. The
    // flag is set before the injector call and never reset, so injection happens once per
    // instance.
    if (!injected) {
      injected = true;
      // Both explicit casts, to GeneratedComponentManagerHolder and StatusFragmentInjector, are
      // checked at run time. unsafeCast only adjusts generics.
      StatusFragmentInjector injector = ((StatusFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injector.injectNotificationFragment(UnsafeCasts.<NotificationFragment>unsafeCast(this));
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() holds the host context when the wrapper
    // is created. inject() follows.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater wraps a context carrying this fragment, so inflated views can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @androidx.annotation.CallSuper
  @androidx.annotation.MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A Hilt fragment must not be attached again to a different Activity.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The check must come before this call because an existing wrapper is never replaced. A
    // different Activity throws IllegalStateException.
    initializeComponentContext();
    inject();
  }
}
