/*
 * Wraps the host context in a Hilt context wrapper, lazily builds one FragmentComponentManager,
 * and injects the fragment once per instance. Both onAttach overloads set up the wrapper and then
 * call injectIfNeeded, which asks the generated component, cast to FragmentInjector, to inject the
 * fragment. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated
 * views see the component. The default ViewModel factory is routed through Hilt's fragment
 * factory. The component manager is published across threads through double-checked locking on a
 * volatile field.
 */
package app.order2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.util.GeneratedComponentOwner;
import dagger.hilt.internal.UnsafeCasts;
import app.util.Preconditions;

/**
 * Base fragment for Hilt: wraps the context, holds the component manager and injects the fragment on attach.
 */
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentOwner {

    /**
     * Built on the first attach and then reused; the Activity onAttach check compares its activity
     * with any later attach.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds the flag read when the wrapper was built; getContext uses it to choose between null
     * and the stored wrapper once the fragment has no host context.
     */
    private boolean contextReady;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Lets both onAttach overloads, or a reattach, run the injection only once.
     */
    private boolean injectionDone = false;

    // Avoids creating a ContextWrapper each time when getContext() is called
    private void ensureContextSet() {
        // Only the first call builds the wrapper; later calls keep it even if super.getContext()
        // has changed since.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked read skips the lock once the manager exists, the locked re-check stops two
        // threads from each building one, and volatile makes the finished manager visible to other
        // threads.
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

    protected void injectIfNeeded() {
        if (!injectionDone) {
            // The flag is set before injecting, so an injection that throws is not retried on the
            // next attach.
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).injectFragment((OrderRecentsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    BaseHiltFragment(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public Context getContext() {
        // Before any attach contextReady is still false, so a fragment with no host returns null;
        // after the wrapper exists and the flag read true, the stored wrapper is returned even
        // with no host context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextSet();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextSet();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper built around it, so views inflated through it resolve
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The first attach passes because the wrapper is still null; a later attach to a different
        // activity fails the state check.
        final ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextSet();
        injectIfNeeded();
    }
}
