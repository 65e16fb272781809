package com.pelsarix.rallatro.app_blocks.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelsarix.rallatro.utils.ui.base_fragments.BannerAdFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds Hilt fragment injection to BannerAdFragment by wrapping the context and injecting
 * GoogleBannerAdFragment's members once when attached.
 */
public abstract class GoogleBannerAdFragmentBase extends BannerAdFragment {
  /**
   * Context wrapper giving access to the Hilt fragment component; created on first use.
   */
  private ContextWrapper componentContext;

  /**
   * Whether the members of this fragment have already been injected.
   */
  private boolean injected = false;

  /**
   * Captured once, with the wrapper. It decides whether getContext returns the wrapper while
   * detached.
   */
  private boolean fragmentGetContextFixDisabled;

  @Override
  public Context getContext() {
    // While detached, report no context unless the getContext fix is disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Only the first call has effect. Later attaches reuse the wrapper made from the first context.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Called from both onAttach overloads, and this guard keeps injection to one run.
    if (!injected) {
      // Flagged before injecting, so a reentrant call does nothing.
      injected = true;
      GoogleBannerAdFragmentInjector injector = ((GoogleBannerAdFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injector.injectGoogleBannerAdFragment(UnsafeCasts.<GoogleBannerAdFragment>unsafeCast(this));
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views a context that can reach the fragment component.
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
    // Runs after the check, so the first attach fixes the Activity later attaches are compared
    // against.
    initializeComponentContext();
    inject();
  }
}
