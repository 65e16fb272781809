/*
 * Turns a Fragment into a Hilt component holder so a ReferralInvitationsFragment can be injected.
 * The first attach wraps the host context, which then backs getContext and inflation; injection
 * runs once through the ReferralInvitationsFragmentEntryPoint. A component manager is created
 * lazily under a private lock, and the default view-model factory is replaced by Hilt's.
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
public abstract class ReferralFragmentHiltBase extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Visibility across threads comes from volatile; writes happen only inside the lock.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  /**
   * A private lock object keeps outside code from contending on this monitor.
   */
  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * Package-private constructors restrict subclasses to this package.
   */
  ReferralFragmentHiltBase() {
    super();
  }

  ReferralFragmentHiltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call builds anything; the wrapper and flag are then fixed for the fragment's
   * life.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Overridable factory; componentManager invokes it no more than once per fragment.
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
    // Until the first attach the flag is false, so no base context means null here.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the clone receive a context linked to this fragment's component.
    Context contextWrapper = FragmentComponentManager.createContextWrapper(layoutInflater, this);
    return layoutInflater.cloneInContext(contextWrapper);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The supplied default factory still serves view models that Hilt does not provide.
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
    // Rejects a re-attach to another activity, because the cached wrapper would still point to the
    // first one.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked test is the fast path, and the locked test settles a
    // race where two threads saw null.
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
    // The guard allows only the first call to inject, however many attach callbacks arrive.
    if (!injected) {
      injected = true;
      ((ReferralInvitationsFragmentEntryPoint) generatedComponent()).injectBaseReferralFragment((ReferralInvitationsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
