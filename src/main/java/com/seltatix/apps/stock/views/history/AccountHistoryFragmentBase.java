/*
 * Gives the account history fragment its Hilt component, context and injection. Either onAttach
 * overload builds the context wrapper once, then injects through injectAccountHistory, which casts
 * the component to AccountHistoryListener and calls bindAccountHistory at most once per instance.
 * getContext and onGetLayoutInflater hand out contexts from
 * FragmentComponentManager.createContextWrapper, and ViewModels come from Hilt's fragment factory.
 * componentManager() holds the component; contextWrapper, contextWrapRequired and injected are the
 * state the lifecycle methods share.
 */
package com.seltatix.apps.stock.views.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.support.flags.AccountHistoryListener;

public abstract class AccountHistoryFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread skipping the lock in componentManager() still sees the fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before binding, so the second onAttach call or any later call skips it.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  AccountHistoryFragmentBase() {
  }

  @Override
  public Context getContext() {
    // No host context yet and no wrapping forced: nothing to hand out.
    if (super.getContext() == null && !contextWrapRequired) {
      return null;
    }
    // contextWrapRequired only turns true inside ensureContextWrapper, after the wrapper is set,
    // so this path reuses it even when the host context is gone.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() because the overridden getContext would call back into this method
      // before the field is set.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When the flag reports the fix disabled, getContext keeps returning the wrapper after the
      // host context becomes null.
      contextWrapRequired = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectAccountHistory() {
    if (!injected) {
      injected = true;
      ((AccountHistoryListener) generatedComponent()).bindAccountHistory((AccountHistoryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectAccountHistory();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves the inflater from super untouched, so only this fragment's views get the
    // context from FragmentComponentManager.createContextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily created once, guarded by double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, as another thread may have created the manager while this
        // one waited.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper runs, so a first attach sees null and passes the check.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // Both steps do nothing on a repeat call, so running them from both onAttach overloads is
    // harmless.
    ensureContextWrapper();
    injectAccountHistory();
  }

  private ContextWrapper contextWrapper;

  private boolean contextWrapRequired;
}
