/*
 * Sets up Hilt injection for a dialog fragment in the menu flow. Attaching wraps the host context
 * and builds the component through a FragmentComponentManager, created lazily with double-checked
 * locking. The fragment is then injected once through MenuDialogFragment_GeneratedInjector.
 * getContext and the layout inflater hand out wrappers tied to this fragment, and the default
 * ViewModel factory is replaced by Hilt's fragment factory. The wrapper and the context-fix flag
 * are taken from the first attached context and kept.
 */
package com.seltatix.apps.stock.views.order.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.util.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import menuinjection.MenuDialogFragment_GeneratedInjector;

public abstract class MenuDialogFragmentBase extends DialogFragment implements GeneratedComponentManagerHolder {

  // Wrapper around the host context, created on first attach.
  private ContextWrapper contextWrapper;

  // When set, getContext() keeps returning the wrapper after the host context is gone.
  private boolean contextFixDisabled;

  /**
   * Volatile so that a manager created under the lock on one thread is seen whole by the unlocked
   * check on another.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * A private monitor for creating the manager, separate from the fragment's own monitor.
   */
  private final Object componentManagerLock = new Object();

  // Makes sure the fragment is injected only once.
  private boolean injected = false;

  /**
   * Package-private no-argument constructor; DialogFragment supplies its own view handling, so no
   * layout id is passed.
   */
  MenuDialogFragmentBase() {
    super();
  }

  /**
   * Only the first call builds the wrapper and reads the flag, both from the same host context.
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
   * Both onAttach overloads reach this; the flag makes later calls no-ops, and since it is set
   * first, a failing injection is not run again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MenuDialogFragment_GeneratedInjector) this.generatedComponent()).injectDialogFragment(UnsafeCasts.<MenuConfirmationDialog>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the fix flag is set, in which case the wrapper is still
    // returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the base DialogFragment factory, which it receives as a
    // fallback.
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
    // The wrapper is created before injection, so getContext() already returns it while the
    // fragment is being injected.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper of itself, so the dialog's views see a context that
    // carries this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on first attach, when no wrapper exists yet; later the wrapper's activity must match
    // the attaching one, or an IllegalStateException is thrown.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
