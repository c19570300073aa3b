package com.seltatix.apps.stock.views.fuel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fuel.FuelConfirmationListener;

/** A fragment that can be injected with Dagger Hilt. */
public abstract class HiltFuelConfirmationFragment extends Fragment
    implements hi.c_2 {
  private ContextWrapper contextWrapper;
  private boolean hiltContextValid;

  /**
   * Volatile so the manager reference, once set, is visible fully built to every thread.
   */
  private volatile fi.f_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  HiltFuelConfirmationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the fragment's component manager, creating it lazily.
   */
  public final fi.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock keeps creation to one manager when threads race.
        if (componentManager == null) {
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
      // Runs once; the flag is false until this sets it, and the wrapper is never replaced.
      contextWrapper = fi.f_2.b(super.getContext(), this);
      hiltContextValid = bi.a_2.a(super.getContext());
    }
  }

  /** Injects the fragment once, on its first attach. */
  protected void injectFragment() {
    if (!injected) {
      // Flag comes first so the listener gets this fragment once, however many attaches follow.
      injected = true;
      ((FuelConfirmationListener) o()).onFuelConfirmationReady((FuelConfirmationFragment) hi.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // With the flag true, a detached fragment still returns the earlier wrapper rather than null.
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
    // Captured before initContextWrapper; a later attach must match it, since the wrapper is never
    // rebuilt.
    ContextWrapper contextWrapper = this.contextWrapper;
    hi.d_2.c(
        contextWrapper == null || fi.f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

}
