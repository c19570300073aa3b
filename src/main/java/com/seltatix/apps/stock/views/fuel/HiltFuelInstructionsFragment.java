package com.seltatix.apps.stock.views.fuel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fuel.FuelInstructionsListener;

/** A fragment that can be injected with Dagger Hilt. */
public abstract class HiltFuelInstructionsFragment extends Fragment
    implements hi.c_2 {
  private ContextWrapper contextWrapper;
  private boolean hiltContextValid;

  /**
   * Volatile so the double-checked read below sees a fully built manager.
   */
  private volatile fi.f_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  HiltFuelInstructionsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the fragment's component manager, creating it lazily.
   */
  public final fi.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Inner check stops a second manager when two threads pass the outer one together.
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
      // First call only; hiltContextValid stays false until this assignment.
      contextWrapper = fi.f_2.b(super.getContext(), this);
      hiltContextValid = bi.a_2.a(super.getContext());
    }
  }

  /** Injects the fragment once, on its first attach. */
  protected void injectFragment() {
    if (!injected) {
      // Flag first, so re-entry through the other onAttach overload does not notify again.
      injected = true;
      ((FuelInstructionsListener) o()).onFuelInstructionsReady((FuelInstructionsFragment) hi.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach; once the flag is true it returns the stored wrapper even without
    // a host.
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
    // Null here means first attach; otherwise the stored wrapper must belong to this activity, as
    // it is never rebuilt.
    ContextWrapper contextWrapper = this.contextWrapper;
    hi.d_2.c(
        contextWrapper == null || fi.f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

}
