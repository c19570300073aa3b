/*
 * Base fragment that hooks a fragment into a dependency-injection component and injects it once on
 * attach. Injection passes this fragment, cast to RewardsStoreFragment, to the component viewed as
 * a RewardsStoreListener. The host context is wrapped once so lookups go through this fragment's
 * component, and getContext() returns that wrapper. The component manager is created lazily under
 * a lock and shared by generatedComponent() and injection. Layout inflaters are cloned into a
 * component-aware wrapper so that inflated views reach the component too.
 */
package com.seltatix.apps.stock.views.rewards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.rewards.RewardsStoreListener;

/**
 * A Fragment that allows Hilt to run.
 */
public abstract class HiltRewardsStoreFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager() never exposes a
     * half-built manager to another thread.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Guards injectIfNecessary() so injection happens once per instance.
     */
    private boolean injected = false;
    /**
     * Stays null until the first attach or getContext() call, then holds the same wrapper for the
     * rest of the fragment's life.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the Hilt getContext flag; when true, getContext() returns the wrapper even once
     * the host context is null.
     */
    private boolean contextAvailable;

    HiltRewardsStoreFragment() {}

    @Override
    public Context getContext() {
        // Null before attach; after detach the old wrapper is returned only when contextAvailable
        // is true.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Only the first call builds the wrapper and reads the flag; later calls keep both
            // values.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed in so that view models not provided by the component
        // are still created the usual way.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable hook, called at most once per instance by componentManager().
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * The outer null check avoids locking once the manager exists; the inner check stops two
     * racing threads from each creating one.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set ahead of the call so that any later onAttach does not inject a second time.
            injected = true;
            ((RewardsStoreListener) generatedComponent()).onRewardsStoreShown((RewardsStoreFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrap first, then inject; both steps are no-ops on repeat, so running both onAttach
        // overloads is harmless.
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds when no wrapper exists yet or the wrapper belongs to this activity; a later attach
        // to another activity throws with the message below.
        app.util.Preconditions.checkState(
                componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning into a wrapper tied to this fragment lets views inflated here resolve through
        // the fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
