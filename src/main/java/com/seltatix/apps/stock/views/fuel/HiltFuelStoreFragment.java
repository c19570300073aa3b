package com.seltatix.apps.stock.views.fuel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fuel.FuelStoreListener;

/** A fragment that can be injected with Dagger Hilt. */
public abstract class HiltFuelStoreFragment extends Fragment
    implements hi.c_2 {
  private ContextWrapper contextWrapper;
  private boolean hiltContextValid;

  /**
   * Volatile so the lazily created manager is seen fully built across threads.
   */
  private volatile fi.f_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * Unlike the sibling fragments, no layout id is passed to Fragment here.
   */
  HiltFuelStoreFragment() {}

  /**
   * Returns the fragment's component manager, creating it lazily.
   */
  public final fi.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Rechecked under the lock so only one manager is ever created.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected fi.f_2 createComponentManager() {
    return new fi.f_2(this);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Runs once; neither the wrapper nor the flag changes after this.
      contextWrapper = fi.f_2.b(super.getContext(), this);
      hiltContextValid = bi.a_2.a(super.getContext());
    }
  }

  /** Injects the fragment once, on its first attach. */
  protected void injectFragment() {
    if (!injected) {
      // Marked first so a second attach or re-entry never calls the listener again.
      injected = true;
      ((FuelStoreListener) o()).onFuelStoreReady((FuelStoreFragment) hi.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only without a host while the flag is false; otherwise the stored wrapper.
    if (super.getContext() == null && !hiltContextValid) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ei.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object o() {
    return getComponentManager().o();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(fi.f_2.c(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Taken before initContextWrapper, so a later attach is checked against the first wrapper.
    ContextWrapper contextWrapper = this.contextWrapper;
    hi.d_2.c(
        contextWrapper == null || fi.f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

}
