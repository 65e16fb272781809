/*
 * Gives subclasses a Hilt fragment component and injects each one, as a ContactUsBaseFragment, the
 * first time it attaches. componentManager() creates the FragmentComponentManager on demand, and
 * generatedComponent() delegates to it. Each onAttach overload builds the wrapped context and then
 * calls inject(), which casts the component to ContactUsBaseFragmentEntryPoint. getContext() and
 * the layout inflater both hand out wrappers bound to this fragment.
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

public abstract class HiltContactUsBaseFragment extends Fragment implements
        GeneratedComponentManagerHolder {
    /**
     * Created from the framework context on the first attach and reused for the rest of the
     * instance's lifetime.
     */
    private ContextWrapper contextWrapper;

    private boolean fragmentGetContextFixDisabled;

    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped before injecting, so repeated onAttach calls skip injection; it is never reset.
     */
    private boolean injected = false;

    HiltContactUsBaseFragment() {
    }

    /**
     * Passes the layout resource on to Fragment, which by default inflates it as the fragment's
     * view.
     */
    HiltContactUsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Fast path without locking once the manager exists; the volatile field makes this read
        // see a finished object.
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
        // Skipped on the first attach, when no wrapper exists; after that, the wrapper's activity
        // must equal the new one or the state check fails.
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
        inject();
    }

    @Override
    public Context getContext() {
        // While detached, returns null unless the fragment getContext fix is disabled.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            // Since the flag is still false before any attach, a missing framework context gives
            // null instead of a wrapper built from null.
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        if (!injected) {
            // The cast target is ContactUsBaseFragment, so a subclass that is not one fails with
            // ClassCastException at this call.
            injected = true;
            ((ContactUsBaseFragmentEntryPoint) generatedComponent()).injectContactUsBaseFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the framework default as its delegate, so view models that Hilt
        // does not create still come from the default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
