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

import fi.f_2;
import app.util.c_2;
import app.util.d_2;
import app.util.e_2;

/**
 * Base fragment for Hilt: wraps the context, holds the component manager and injects the fragment on attach.
 */
public abstract class BaseHiltFragment extends Fragment implements c_2 {

    private ContextWrapper contextWrapper;
    private boolean contextReady;
    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager.
     */
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();

    private boolean injectionDone = false;

    // Avoids creating a ContextWrapper each time when getContext() is called
    private void ensureContextSet() {
        // Built once per instance from the host context; contextReady is captured at the same
        // moment.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            contextReady = bi.a_2.a(super.getContext());
        }
    }

    @Override
    public final f_2 getComponentManager() {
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
     * Override point; called at most once per instance, under componentLock.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Both onAttach overloads reach here; the flag is set first so injection runs only once.
     */
    protected void injectIfNeeded() {
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) o()).injectFragment((OrderRecentsFragment) e_2.a(this));
        }
    }

    BaseHiltFragment(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public Context getContext() {
        // Before attach, with no host context and contextReady false, this returns null like
        // Fragment.getContext().
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextSet();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ei.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object o() {
        return this.getComponentManager().o();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // super.onAttach runs first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        ensureContextSet();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapped context so inflated views get it instead of the raw
        // host.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextSet, so the check sees only a wrapper left by an earlier
        // attach.
        final ContextWrapper wrapper = contextWrapper;
        d_2.c(
                wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextSet();
        injectIfNeeded();
    }
}
