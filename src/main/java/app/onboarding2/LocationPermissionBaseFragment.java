/*
 * Gives LocationPermissionFragment its Hilt wiring. On attach it wraps the host context and asks
 * the fragment component, which is created lazily and only once, to fill the fragment's fields.
 * getContext and onGetLayoutInflater return contexts wrapped around this fragment, so lookups and
 * inflated views made through them reach the fragment component. View models come through Hilt's
 * fragment factory, layered over the default one.
 */
package app.onboarding2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.util.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base fragment for LocationPermissionFragment. It wraps the host context so injection and
 * layout inflation go through the fragment component.
 */
public abstract class LocationPermissionBaseFragment extends OnboardingHostFragment
        implements
        GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    /**
     * volatile so that the unlocked null check in componentManager() sees a fully built manager
     * when another thread created it.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject(): attach can arrive through both onAttach overloads, and the fields must be
     * filled only once.
     */
    private boolean injected = false;

    LocationPermissionBaseFragment() {
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only once, together with the wrapper, from the base context of the
            // first attach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached with the flag off, this returns null as a plain fragment would. Otherwise
        // it returns the wrapper, so with the flag on the fragment keeps returning its first
        // wrapper after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the first caller builds the manager under componentLock, and
        // later callers read the field without locking.
        if (componentManager == null) {
            synchronized (componentLock) {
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
            injected = true;
            ((LocationPermissionFragmentInjector) generatedComponent())
                    .injectLocationPermissionFragment(UnsafeCasts.<LocationPermissionFragment>unsafeCast(this));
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
        // super.onAttach runs first so the host context exists when initializeContext reads it;
        // injection comes after.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check runs before initializeContext. If a wrapper already exists from an earlier
        // attach, its activity must be this one, or IllegalStateException is thrown. A second
        // attach to the same activity passes and keeps the first wrapper.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
