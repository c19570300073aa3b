/*
 * Provides Hilt dependency injection for a fragment. It lazily creates a FragmentComponentManager,
 * wraps the fragment's context and layout inflater with that manager's component, and injects
 * fields once when the fragment is attached. Attachment drives the order: super.onAttach runs
 * first, then the context wrapper is built, then inject() casts the component to InjectorComponent
 * and passes this fragment in as a LocationSearchFragment. Subclasses must therefore be
 * LocationSearchFragment instances, or the cast at the injectFragment call fails.
 */
package app.location.stores;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.util.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper hiltContext;
    private boolean contextCreated;
    /**
     * Marked volatile so the double-checked read in componentManager() never sees a partly built
     * manager published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean hiltInternalInjected = false;

    BaseHiltFragment() {
    }

    /**
     * Lazily creates the wrapped context for this fragment.
     */
    private void initializeContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When Hilt's getContext fix is disabled this becomes true, and getContext() keeps
            // returning the wrapper after detach instead of null.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the {@link FragmentComponentManager} for this Fragment.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the {@link FragmentComponentManager} for this Fragment. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // AndroidX onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // inject() runs from both overloads; this flag turns the second call into a no-op.
        if (!hiltInternalInjected) {
            hiltInternalInjected = true;
            // Inject the fragment internally.
            ((InjectorComponent) generatedComponent()).injectFragment(UnsafeCasts.<LocationSearchFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // contextCreated stays false until the first attach, so a fragment with no host context
        // returns null here.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeContext();
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Generated component interface implementation
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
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
        // Clones the inflater so views inflated by this fragment get a context that can reach the
        // fragment component.
        LayoutInflater layoutInflaterClone = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context with the component context.
        return layoutInflaterClone
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterClone, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is built once and then reused, so reattaching to a different activity would
        // keep the old one; this check rejects that case.
        Preconditions.checkState(
                hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
