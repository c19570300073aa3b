/*
 * Injects a StoreDetailFragment from a Hilt fragment component when it attaches. Attaching wraps
 * the host context once, lazily builds the component manager, and calls the component's injector
 * once. After that, getContext, the layout inflater and the default ViewModel factory all go
 * through that component. The wrapper and the injected flag are never reset, so an instance stays
 * bound to its first activity.
 */
package com.seltatix.apps.stock.views.store.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.nav.store.StoreDetailInjector;
import app.util.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that lazily creates its component and injects {@link StoreDetailFragment} on attach.
 */
public abstract class StoreDetailFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first use by componentManager(). It is volatile so a thread that sees it non-null
     * also sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting so that the two onAttach overloads, which AndroidX runs in one attach
     * when the host has an activity, inject only once.
     */
    private boolean injected = false;

    /**
     * Wraps the host context on first attach and is kept after detach. onAttach(Activity) compares
     * its activity with any later host.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the host context once, when the wrapper is built. When true, getContext keeps
     * returning the wrapper after detach.
     */
    private boolean disableGetContextFix;

    StoreDetailFragmentBase() {
    }

    private void initInjectedContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Uses double-checked locking. The unlocked read skips the lock once the manager exists, and
     * the check inside the lock stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The cast assumes the runtime object is a StoreDetailFragment. generatedComponent() creates
     * the manager on first use.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((StoreDetailInjector) generatedComponent()).injectFragment(UnsafeCasts.<StoreDetailFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Matches the base Fragment by returning null while unattached, unless the flag turned
        // that off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initInjectedContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so super.getContext() is non-null when the wrapper is built, and fields
        // are injected before onCreate.
        super.onAttach(context);
        initInjectedContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get the component context instead of the host's.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the instance is re-attached to another activity, because the wrapper from the
        // first attach is never replaced. It passes on the first attach, while the wrapper is
        // still null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initInjectedContext();
        inject();
    }
}
