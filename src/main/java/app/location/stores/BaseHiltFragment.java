package app.location.stores;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.components.ComponentManager;
import app.contextcheck.ContextChecks;
import app.util.GeneratedComponentOwner;
import app.util.Identities;
import app.util.Preconditions;
import app.viewmodel.HiltViewModelFactories;

/**
 * The constructor is package-private, so only classes in this package can extend this fragment.
 */
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentOwner {
    private ContextWrapper hiltContext;
    private boolean contextCreated;
    private volatile ComponentManager componentManager;
    /**
     * A dedicated lock object guards the one-time creation of the component manager.
     */
    private final Object componentLock = new Object();
    private boolean hiltInternalInjected = false;

    BaseHiltFragment() {
    }

    /**
     * Lazily creates the wrapped context for this fragment.
     */
    private void initializeContext() {
        // The wrapper is created once; later calls reuse it.
        if (hiltContext == null) {
            hiltContext = ComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = ContextChecks.isFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the {@link ComponentManager} for this Fragment.
     */
    public final ComponentManager getComponentManager() {
        // Double-checked locking; componentManager is volatile so a second thread sees the
        // finished instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the {@link ComponentManager} for this Fragment. */
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void inject() {
        // Fragment calls both onAttach overloads, and this flag keeps injection to a single run.
        if (!hiltInternalInjected) {
            hiltInternalInjected = true;
            // Inject the fragment internally.
            ((InjectorComponent) generatedComponent()).injectFragment((LocationSearchFragment) Identities.cast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is no base context, so null is returned unless contextCreated was
        // set.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeContext();
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Generated component interface implementation
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Lifecycle methods

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get the component context through the cloned inflater.
        LayoutInflater layoutInflaterClone = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context with the component context.
        return layoutInflaterClone
                .cloneInContext(ComponentManager.createInflaterContext(layoutInflaterClone, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is reattached to a different activity, which would leave the
        // wrapper bound to the old one.
        Preconditions.checkState(
                hiltContext == null || ComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
