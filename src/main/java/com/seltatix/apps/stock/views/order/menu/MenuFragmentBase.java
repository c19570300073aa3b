/*
 * Sets up Hilt injection for the menu fragment. Attaching creates a context wrapper from the host
 * context and builds the component through a FragmentComponentManager, created lazily under a
 * lock. The fragment is then injected once through MenuFragment_GeneratedInjector. getContext and
 * the layout inflater return wrappers tied to this fragment, and ViewModels come from Hilt's
 * fragment factory. The wrapper and the context-fix flag are fixed by whichever call first runs
 * ensureContextWrapper.
 */
package com.seltatix.apps.stock.views.order.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.util.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import menuinjection.MenuFragment_GeneratedInjector;

public abstract class MenuFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

  // Wrapper around the host context, created on first attach.
  private ContextWrapper contextWrapper;

  // When set, getContext() keeps returning the wrapper after the host context is gone.
  private boolean contextFixDisabled;

  /**
   * Volatile so that the unlocked read in componentManager() only sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards only the creation of the component manager.
   */
  private final Object componentManagerLock = new Object();

  // Makes sure the fragment is injected only once.
  private boolean injected = false;

  /**
   * Package-private no-argument constructor, so only classes in this package can extend it.
   */
  MenuFragmentBase() {
    super();
  }

  /**
   * The null check keeps the first wrapper; a later attach to another activity is rejected in
   * onAttach(Activity).
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the component manager, creating it lazily with double-checked locking. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
   * The flag is set before injecting, so a second onAttach overload, or a retry after an
   * exception, does not inject again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MenuFragment_GeneratedInjector) this.generatedComponent()).injectFragment(UnsafeCasts.<MenuFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null unless the fix flag is set; then the wrapper is still
    // returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory takes the base factory as a fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Order matters: the wrapper comes from the context just attached, and only then does
    // injection run.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context wrapper that carries this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes because no wrapper exists; later the activity behind the wrapper
    // must equal the attaching activity, or an IllegalStateException is thrown.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
