/*
 * Gives subclasses a Hilt fragment component and injects each instance, as an AdsDisplayFragment,
 * once it attaches. componentManager() builds the FragmentComponentManager lazily, and
 * generatedComponent() reads from it. Each onAttach overload first wraps the host context and then
 * calls inject(), which passes this fragment to InternalAdsFragmentEntryPoint. getContext() and
 * onGetLayoutInflater() hand out wrappers tied to this fragment, and view models come through
 * Hilt's factory.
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

public abstract class HiltAdsDisplayFragment extends Fragment implements
        GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    private boolean fragmentGetContextFixDisabled;

    /**
     * Volatile so that the unlocked read in componentManager() sees a manager fully built by
     * another thread.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the entry-point call, so a second onAttach overload or a later re-attach never
     * injects again.
     */
    private boolean injected = false;

    HiltAdsDisplayFragment() {
    }

    HiltAdsDisplayFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the inner test stops a thread that waited on the lock from
        // building a second manager, so createComponentManager() runs once per instance.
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
        // The wrapper is made on the first attach only and later attaches reuse it, which is why
        // onAttach(Activity) checks the activity.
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
        // A fragment re-attached to a different activity fails this check rather than keep a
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
        inject();
    }

    @Override
    public Context getContext() {
        // While detached, returns null unless the fragment getContext fix is disabled.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            // The flag is false until the first attach, so before then a null framework context
            // yields null instead of a wrapper built around null.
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
            // The unchecked cast holds only if the runtime object is an AdsDisplayFragment; any
            // other subclass throws ClassCastException here.
            injected = true;
            ((InternalAdsFragmentEntryPoint) generatedComponent()).injectAdsDisplayFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
