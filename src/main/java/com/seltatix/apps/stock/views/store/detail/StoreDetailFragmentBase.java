package com.seltatix.apps.stock.views.store.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.nav.store.StoreDetailInjector;

/**
 * Base fragment that lazily creates its component and injects {@link StoreDetailFragment} on attach.
 */
public abstract class StoreDetailFragmentBase extends Fragment implements hi.c_2 {
    /**
     * volatile so the double-checked lock in getComponentManager hands other threads a fully built
     * manager.
     */
    private volatile fi.f_2 componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so the two onAttach callbacks together inject at most once.
     */
    private boolean injected = false;

    private ContextWrapper componentContext;

    /**
     * Set together with componentContext. It decides whether getContext() returns null while no
     * host context is attached.
     */
    private boolean disableGetContextFix;

    StoreDetailFragmentBase() {
    }

    private void initInjectedContext() {
        // The wrapper is built once, from the first attached context. Later calls keep it.
        if (componentContext == null) {
            componentContext = fi.f_2.b(super.getContext(), this);
            disableGetContextFix = bi.a_2.a(super.getContext());
        }
    }

    public final fi.f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two racing threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected fi.f_2 createComponentManager() {
        return new fi.f_2(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a nested or later call skips injection.
            injected = true;
            ((StoreDetailInjector) o()).injectStoreDetailFragment((StoreDetailFragment) hi.e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // When detached and the flag is off, return null rather than build a wrapper from a null
        // context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initInjectedContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ei.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object o() {
        return getComponentManager().o();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInjectedContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get the context from fi.f_2.c instead of the
        // host's.
        return result.cloneInContext(fi.f_2.c(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes only if no wrapper is cached yet, or the cached one leads back to this same
        // activity.
        hi.d_2.c(componentContext == null || fi.f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initInjectedContext();
        inject();
    }
}
