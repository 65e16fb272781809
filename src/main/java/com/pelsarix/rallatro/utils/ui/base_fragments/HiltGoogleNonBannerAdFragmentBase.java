/*
 * Sets up a Hilt fragment component for subclasses and injects each instance once, on attach.
 * componentManager() builds the FragmentComponentManager lazily, and generatedComponent() returns
 * its component. Both onAttach overloads create the wrapped context and then call inject(), which
 * casts the component to GoogleNonBannerAdFragmentBaseEntryPoint and passes this fragment to
 * injectAdDisplayFragment. getContext(), the layout inflater and the ViewModel factory are all
 * routed through Hilt.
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

public abstract class HiltGoogleNonBannerAdFragmentBase extends Fragment implements
        GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Taken from the attaching context together with the wrapper; it decides whether getContext()
     * returns null once the fragment is detached.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * Volatile so that another thread reading it outside the lock sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private constructors restrict subclasses to this package.
     */
    HiltGoogleNonBannerAdFragmentBase() {
    }

    HiltGoogleNonBannerAdFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Only the first call builds the wrapper, so every later attach keeps the context from
            // the first one.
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
        // Holds on the first attach, since no wrapper exists yet; on later attaches, the wrapped
        // activity must be the same one.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Injection waits until after super.onAttach, when the fragment has a host for its
        // component to build on.
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // While detached, returns null unless the fragment getContext fix is disabled.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment, not just the host's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call; the cast that follows relies on the object matching
            // injectAdDisplayFragment's parameter type, or ClassCastException is thrown.
            injected = true;
            ((GoogleNonBannerAdFragmentBaseEntryPoint) generatedComponent()).injectAdDisplayFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
