package com.seltatix.apps.stock.views.order.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelProvider;

import fi.f_2;
import app.util.c_2;
import app.util.d_2;
import app.util.e_2;
import menuinjection.MenuDialogFragment_GeneratedInjector;

public abstract class MenuDialogFragmentBase extends o_2 implements c_2 {

  // Wrapper around the host context, created on first attach.
  private ContextWrapper contextWrapper;

  // When set, getContext() keeps returning the wrapper after the host context is gone.
  private boolean contextFixDisabled;

  /**
   * Volatile so a thread skipping the lock in getComponentManager never sees a half-constructed
   * manager.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  // Makes sure the fragment is injected only once.
  private boolean injected = false;

  MenuDialogFragmentBase() {
    super();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      // Evaluated only when the first wrapper is built, so the flag keeps the answer for the first
      // attached context.
      contextFixDisabled = bi.a_2.a(super.getContext());
    }
  }

  /** Returns the component manager, creating it lazily with double-checked locking. */
  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked before the injector runs, so the second onAttach overload and any re-attach skip
      // injection.
      injected = true;
      ((MenuDialogFragment_GeneratedInjector) this.o()).injectDialogFragment((MenuDialogFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the flag was set at first attach. Before any attach the
    // flag is false, so null is returned here too.
    if (super.getContext() == null && !contextFixDisabled) {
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
    return this.getComponentManager().o();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the fragment's context for inflated views while the host inflater stays as
    // it was.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Checked against the wrapper from an earlier attach; on the first attach it is null, so only
    // a later attach with another activity trips this.
    d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
