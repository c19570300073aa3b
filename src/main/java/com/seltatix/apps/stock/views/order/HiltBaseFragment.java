package com.seltatix.apps.stock.views.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.util.GeneratedComponentOwner;
import dagger.hilt.internal.UnsafeCasts;

import app.util.Preconditions;

import app.ui.pager.OrderFragmentCallback;

/**
 * Base for the order screens. Attaching wraps the host context and then binds this fragment
 * through the component returned by generatedComponent(), exactly once per instance.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentOwner {

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;

    private boolean hasCachedContext;

    HiltBaseFragment(int layoutResourceId) {
        super(layoutResourceId);
    }

    private boolean injected = false;

    /**
     * Builds the wrapper only once. hasCachedContext is read from the base context at that moment,
     * and getContext uses it after detach to decide whether to keep handing out the wrapper.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(
                            super.getContext(),
                            this);
            hasCachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Gets the component manager for this fragment, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked first read see a fully
        // built manager, and the locked recheck stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // The flag is set before binding and never cleared, so the binding runs once even though
        // both onAttach overloads call this method.
        if (!injected) {
            injected = true;
            ((OrderFragmentCallback) generatedComponent()).bindOrderFragment((OrderFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the wrapped {@link Context}, or null when the fragment is detached and
     * no wrapped context should be kept.
     */
    @Override
    public Context getContext() {
        // Returns null only when the fragment is detached and no cached context was recorded.
        // Otherwise the same wrapper instance is returned every time.
        if (super.getContext() == null && !hasCachedContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater makes views inflated by this fragment use the context from createContextWrapper
        // instead of the host's own.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        baseLayoutInflater,
                        this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

}
