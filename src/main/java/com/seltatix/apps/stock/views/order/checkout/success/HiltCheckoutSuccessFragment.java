/*
 * Base fragment that injects a CheckoutSuccessFragment subclass through Hilt. The
 * FragmentComponentManager is created once under a lock, and either onAttach overload first builds
 * a context wrapper and then calls onCheckoutSuccess on the generated component cast to
 * CheckoutSuccessListener, passing this fragment, at most once per instance. getContext and
 * onGetLayoutInflater return contexts wrapped by FragmentComponentManager.createContextWrapper,
 * and the default ViewModel factory comes from Hilt.
 */
package com.seltatix.apps.stock.views.order.checkout.success;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.checkout.CheckoutSuccessListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * An internal base class for hilt checkout success fragments.
 */
public abstract class HiltCheckoutSuccessFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked read in componentManager() sees a manager another thread
     * finished building.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped before the component call and never cleared, so only the first onAttach on an
     * instance reaches the component.
     */
    private boolean injected = false;

    HiltCheckoutSuccessFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Created on first use from the base context and never cleared; onAttach(Activity) compares
     * its activity with the new one.
     */
    private ContextWrapper componentContext;
    /**
     * True when Hilt's getContext fix is disabled, in which case getContext goes on returning the
     * wrapper after the base context is gone.
     */
    private boolean contextInjected;

    private void initializeInjector() {
        // Later calls do nothing, so the wrapper and the flag are fixed by the first call.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Gets the component manager which managed this object's components.
     */
    @NonNull
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked inside the lock so that two threads racing past the first check still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    @NonNull
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a throw from the component leaves the fragment
            // marked as injected.
            injected = true;
            ((CheckoutSuccessListener) generatedComponent()).onCheckoutSuccess((CheckoutSuccessFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns null while detached unless the fix is disabled; no wrapper is created around a
        // null base context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        initializeInjector();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Any ViewModel obtained without an explicit factory is created through Hilt's fragment
        // factory, which wraps the default factory from super.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Builds the wrapper before injecting; the onAttach(Activity) overload repeats both calls,
        // and the injected flag turns its inject into a no-op.
        initializeInjector();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a copy bound to the context from createContextWrapper and leaves the inflater
        // from super unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // A fragment already attached must come back to the same activity.
        ContextWrapper wrapper = componentContext;
        // Passes on the first attach, when no wrapper exists yet, and after that only when the
        // wrapper's activity is the one being attached.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeInjector();
        inject();
    }
}
