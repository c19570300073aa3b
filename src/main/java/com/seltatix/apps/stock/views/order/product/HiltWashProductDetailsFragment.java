/*
 * Base class for the wash product-details fragment that gets its dependencies from a per-fragment
 * component. Attaching wraps the host context once, creates the component manager lazily under a
 * lock, and then hands the fragment to onWashProductDetails exactly once. Afterwards getContext
 * and the inflater serve component-aware wrapped contexts, and view models are created through
 * DefaultViewModelFactories.
 */
package com.seltatix.apps.stock.views.order.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.basket7.WashProductDetailsListener;
import app.util.GeneratedComponentOwner;
import app.util.Identities;
import app.util.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltWashProductDetailsFragment extends Fragment implements GeneratedComponentOwner {
    /**
     * Built from the host context on the first initialize call and kept for the rest of the
     * fragment's life.
     */
    private ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper; it controls whether getContext still returns the wrapper
     * after the host context has gone.
     */
    private boolean disableGetContextFix;

    // Lazily initialized in getComponentManager()
    private volatile FragmentComponentManager componentManager;
    /**
     * Lock object used only to create componentManager once.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so that injection runs only on the first one to be called.
     */
    private boolean injected = false;

    /**
     * Package-private constructor limits subclassing to this package.
     */
    HiltWashProductDetailsFragment() {
        super();
    }

    /**
     * Safe to call repeatedly; only the first call creates the wrapper and reads the flag, both
     * from the unwrapped context.
     */
    private void initialize() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Volatile field plus a second check inside the lock ensures concurrent first callers share a
     * single manager instance.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Hook for creating the manager; invoked at most once through getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        // Injects the fragment's members only once
        if (!injected) {
            // Marks injection done before it runs, so the second onAttach call does nothing.
            injected = true;
            ((WashProductDetailsListener) generatedComponent()).onWashProductDetails((WashProductDetailsFragment) Identities.identity(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a host context it returns null unless the fix is disabled, in which case it
        // returns the stored wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initialize();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the component-aware factory, using the standard fragment factory as the
        // fallback it is given.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initialize();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a wrapper tied to this fragment's component instead
        // of the bare inflater context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition fails only when an earlier attach left a wrapper whose activity differs
        // from the new one, blocking reuse of the instance across activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initialize();
        injectIfNecessary();
    }
}
