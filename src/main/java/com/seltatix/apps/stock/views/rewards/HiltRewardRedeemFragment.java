package com.seltatix.apps.stock.views.rewards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.rewards.RewardRedeemListener;

/**
 * A Fragment that allows Hilt to run.
 */
public abstract class HiltRewardRedeemFragment extends Fragment implements hi.c_2 {
    /**
     * Volatile so the double-checked creation in componentManager() hands other threads a fully
     * built instance.
     */
    private volatile fi.f_2 componentManager;
    private final Object lock = new Object();
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean contextAvailable;

    HiltRewardRedeemFragment() {}

    @Override
    public Context getContext() {
        // Returns null only while detached and before any wrapped context was ever made available;
        // otherwise it always returns the wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Builds the wrapper at most once per instance, so later attaches keep the first one.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = fi.f_2.b(super.getContext(), this);
            contextAvailable = bi.a_2.a(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ei.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object o() {
        return componentManager().o();
    }

    protected fi.f_2 createComponentManager() {
        return new fi.f_2(this);
    }

    /**
     * The lock is taken only while the field is still null, and the second check keeps
     * createComponentManager to one call.
     */
    public final fi.f_2 componentManager() {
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
        // Both onAttach overloads run this, and AndroidX also forwards onAttach(Context) to
        // onAttach(Activity); the flag limits the listener call to one.
        if (!injected) {
            injected = true;
            ((RewardRedeemListener) o()).onRewardRedeemed((RewardRedeemFragment) hi.e_2.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists and its activity differs from the one now attaching.
        hi.d_2.c(
                componentContext == null || fi.f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(fi.f_2.c(inflater, this));
    }
}
