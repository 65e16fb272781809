/*
 * Connects subclasses to a Hilt fragment component and injects them once, when they first attach.
 * A FragmentComponentManager is made lazily in componentManager(), and generatedComponent() reads
 * through it. After wrapping the host context, each onAttach overload calls inject(), which casts
 * the component to GoogleBannerFragmentInjector and calls injectBannerAdFragment with this
 * fragment. Context and inflater lookups return wrappers bound to this fragment.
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

public abstract class HiltGoogleBannerFragment extends Fragment implements
        GeneratedComponentManagerHolder {
    /**
     * Stays null until initializeComponentContext() first runs; from then on, getContext() returns
     * it while the fragment is attached.
     */
    private ContextWrapper contextWrapper;

    private boolean fragmentGetContextFixDisabled;

    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps injectBannerAdFragment to a single call even though two lifecycle methods invoke
     * inject().
     */
    private boolean injected = false;

    HiltGoogleBannerFragment() {
    }

    HiltGoogleBannerFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock because another thread may have created the manager
                // while this one waited.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates the component manager. This method can be overridden if a custom component manager
     * should be returned.
     */
    protected FragmentComponentManager createComponentManager() {
        // Called only from componentManager(), inside its lock, so at most once per instance.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Re-attaching to a different activity fails here instead of silently keeping a context
        // wrapper around the old one.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Same order as the Activity overload, context wrapper first and injection second;
        // inject() does nothing if injection already ran.
        inject();
    }

    @Override
    public Context getContext() {
        // While detached, returns null unless the fragment getContext fix is disabled.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        // When the fix is disabled, this can return the wrapper from the last attach even after
        // the fragment has detached.
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        if (!injected) {
            // The unchecked cast assumes this object matches the parameter type of
            // injectBannerAdFragment; otherwise the call throws ClassCastException.
            injected = true;
            ((GoogleBannerFragmentInjector) generatedComponent()).injectBannerAdFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
