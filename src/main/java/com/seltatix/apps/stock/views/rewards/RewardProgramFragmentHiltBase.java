/*
 * Wires the reward program fragment into Hilt injection. The two onAttach overloads set up a
 * context wrapper from FragmentComponentManager and then call inject(), which casts the component
 * to RewardProgramListener and calls onProgramSelected with this fragment as a
 * RewardProgramFragment, at most once. getContext() exposes the wrapper instead of the host
 * context, and onGetLayoutInflater clones the inflater into a wrapper of its own so that inflated
 * views see it too. The FragmentComponentManager is created lazily under a lock.
 */
package com.seltatix.apps.stock.views.rewards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.rewards.RewardProgramListener;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.util.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RewardProgramFragmentHiltBase extends Fragment
        implements
        GeneratedComponentManagerHolder {
    /**
     * Built on the first initializeContext() and kept for the fragment's life; the deprecated
     * onAttach compares its activity against it.
     */
    private ContextWrapper contextWrapper;

    /**
     * Remains false until initializeContext() reads the setting from the fragment context at
     * wrapper creation.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    RewardProgramFragmentHiltBase() {
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            // Guarded by the null check, so the wrapper and flag are computed once and reused by
            // getContext() and both onAttach methods.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null while the fragment has no context, unless the context fix is disabled.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again while holding the lock, so only one manager is ever assigned even
                // when two threads race.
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
     * Called from onAttach; injects this fragment only once.
     */
    protected void inject() {
        if (!injected) {
            // Set before onProgramSelected is called, so a repeated attach never calls it again,
            // even if the first call threw.
            injected = true;
            RewardProgramListener rewardProgramListener = (RewardProgramListener) generatedComponent();
            RewardProgramFragment rewardProgramFragment = UnsafeCasts.unsafeCast(this);
            rewardProgramListener.onProgramSelected(rewardProgramFragment);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedState);
        // cloneInContext yields a new inflater bound to the wrapper, so the inflater from super is
        // not modified.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Succeeds only if no wrapper exists yet or the wrapper belongs to this same activity,
        // since the first attach's wrapper is never rebuilt.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        // A second inject() from the other overload returns at once because injected is already
        // true.
        inject();
    }
}
