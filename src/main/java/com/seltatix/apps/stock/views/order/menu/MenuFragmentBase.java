package com.seltatix.apps.stock.views.order.menu;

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
import menuinjection.MenuFragment_GeneratedInjector;

public abstract class MenuFragmentBase extends Fragment implements c_2 {

  // Wrapper around the host context, created on first attach.
  private ContextWrapper contextWrapper;

  // When set, getContext() keeps returning the wrapper after the host context is gone.
  private boolean contextFixDisabled;

  /**
   * Volatile is required for the double-checked creation in getComponentManager to publish a fully
   * built manager across threads.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  // Makes sure the fragment is injected only once.
  private boolean injected = false;

  MenuFragmentBase() {
    super();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      // Fixed when the wrapper is first created; later contexts do not change it.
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
      // Set first, so both onAttach overloads and any later attach inject at most once.
      injected = true;
      ((MenuFragment_GeneratedInjector) this.o()).injectFragment((MenuFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag defaults to false, so callers get null here, not a wrapper
    // around a null context.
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
    // Inflation through this fragment uses the clone's context; the host inflater is not modified.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Uses the wrapper left by an earlier attach, before ensureContextWrapper runs; a null wrapper
    // means first attach and always passes.
    d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
