package com.seltatix.apps.stock.views.history;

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

import history.AccountHistoryFragmentInjector;

public abstract class AccountHistoryFragmentBase extends Fragment implements c_2 {
  /**
   * Volatile so that a non-null read outside the lock also sees a fully built manager.
   */
  private volatile f_2 componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  AccountHistoryFragmentBase() {
  }

  @Override
  public Context getContext() {
    // No host context yet and no wrapping forced: nothing to hand out.
    if (super.getContext() == null && !contextWrapRequired) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ei.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object o() {
    return componentManager().o();
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * Built once. contextWrapRequired is taken from the host context at that moment and never
   * recomputed.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      contextWrapRequired = bi.a_2.a(super.getContext());
    }
  }

  protected void injectAccountHistory() {
    // Both onAttach overloads call this on one attach. The flag keeps it to one bind, and because
    // it is set first, a failing bind is not retried.
    if (!injected) {
      injected = true;
      ((AccountHistoryFragmentInjector) o()).bindAccountHistory((AccountHistoryFragment) e_2.a(this));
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
    // context from f_2.c.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  // Lazily created once, guarded by double-checked locking.
  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, before any wrapper exists. A later attach must map back to the
    // same activity.
    d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectAccountHistory();
  }

  private ContextWrapper contextWrapper;

  private boolean contextWrapRequired;
}
