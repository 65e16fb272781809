/*
 * Supplies subclasses with a Hilt fragment component and runs their field injection once, on
 * attach. The FragmentComponentManager is created lazily in componentManager() and read by
 * generatedComponent(). Both onAttach overloads set up the wrapped context before calling
 * inject(), which casts the component to BonusFragmentBaseEntryPoint and passes this fragment to
 * injectBonusEligibilityFragment. The context, the layout inflater and the ViewModel factory are
 * all routed through Hilt wrappers.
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

public abstract class HiltBonusFragmentBase extends Fragment implements
        GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Read once from the attaching context; when true, getContext() keeps returning the old
     * wrapper after the fragment detaches.
     */
    private boolean fragmentGetContextFixDisabled;

    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject(), which both onAttach overloads call, so the entry point runs at most once
     * per instance.
     */
    private boolean injected = false;

    HiltBonusFragmentBase() {
    }

    HiltBonusFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    // This runs under the lock, so an overriding createComponentManager() is
                    // called at most once and never concurrently.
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
        // The wrapper from an earlier attach must lead back to this same activity; reuse with a
        // new activity fails here.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Injection follows super.onAttach, so the fragment has a host when its component is
        // looked up.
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
        // Only reached while attached or with the fix disabled; once contextWrapper exists, this
        // just returns it.
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapper bound to this fragment instead of
        // the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((BonusFragmentBaseEntryPoint) generatedComponent()).injectBonusEligibilityFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
