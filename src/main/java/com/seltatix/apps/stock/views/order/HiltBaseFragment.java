package com.seltatix.apps.stock.views.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import fi.f_2;

import app.util.c_2;
import app.util.d_2;
import app.util.e_2;

import app.ui.pager.OrderFragmentCallback;

/**
 * Base for the order screens. Attaching wraps the host context and then binds this fragment
 * through the component returned by o(), exactly once per instance.
 */
public abstract class HiltBaseFragment extends Fragment implements c_2 {

    private volatile f_2 componentManager;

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
                    f_2.b(
                            super.getContext(),
                            this);
            hasCachedContext = bi.a_2.a(super.getContext());
        }
    }

    /**
     * Gets the component manager for this fragment, creating it on first use.
     */
    public final f_2 getComponentManager() {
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
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void injectFragment() {
        // The flag is set before binding and never cleared, so the binding runs once even though
        // both onAttach overloads call this method.
        if (!injected) {
            injected = true;
            ((OrderFragmentCallback) o()).bindOrderFragment((OrderFragment) e_2.a(this));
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
        return ei.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object o() {
        return getComponentManager().o();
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
        // Cloning the inflater makes views inflated by this fragment use the context from f_2.c
        // instead of the host's own.
        return baseLayoutInflater.cloneInContext(
                f_2.c(
                        baseLayoutInflater,
                        this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity.
        d_2.c(
                contextWrapper == null
                        || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

}
