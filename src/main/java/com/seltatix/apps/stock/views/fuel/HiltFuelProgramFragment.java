package com.seltatix.apps.stock.views.fuel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fuel.FuelProgramListener;

/** A fragment that can be injected with Dagger Hilt. */
public abstract class HiltFuelProgramFragment extends Fragment
    implements hi.c_2 {
  private ContextWrapper contextWrapper;
  private boolean hiltContextValid;

  /**
   * Volatile and lock together give one lazily built manager visible to all threads.
   */
  private volatile fi.f_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  HiltFuelProgramFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the fragment's component manager, creating it lazily.
   */
  public final fi.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second null check under the lock; without it, racing callers could each build one.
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
      // Assigned once; later calls keep this wrapper even if super.getContext() has changed.
      contextWrapper = fi.f_2.b(super.getContext(), this);
      hiltContextValid = bi.a_2.a(super.getContext());
    }
  }

  /** Injects the fragment once, on its first attach. */
  protected void injectFragment() {
    if (!injected) {
      // Set before the callback so the listener is told about this fragment exactly once.
      injected = true;
      ((FuelProgramListener) o()).onFuelProgramReady((FuelProgramFragment) hi.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Both conditions must hold for null; a true flag keeps the old wrapper after detach.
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
    // Final so subclasses cannot change which component is returned.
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
    ContextWrapper contextWrapper = this.contextWrapper;
    hi.d_2.c(
        contextWrapper == null || fi.f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

}
