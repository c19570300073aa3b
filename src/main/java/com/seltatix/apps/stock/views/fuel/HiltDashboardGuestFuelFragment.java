package com.seltatix.apps.stock.views.fuel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fuel.DashboardGuestFuelListener;

/** A fragment that can be injected with Dagger Hilt. */
public abstract class HiltDashboardGuestFuelFragment extends Fragment
    implements hi.c_2 {
  private ContextWrapper contextWrapper;
  private boolean hiltContextValid;

  /**
   * Volatile so a manager built by one thread is seen fully built by others.
   */
  private volatile fi.f_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  HiltDashboardGuestFuelFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the fragment's component manager, creating it lazily.
   */
  public final fi.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so racing callers never create two managers.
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
      // Both fields are set only here, once; a later host never replaces this wrapper.
      contextWrapper = fi.f_2.b(super.getContext(), this);
      hiltContextValid = bi.a_2.a(super.getContext());
    }
  }

  /** Injects the fragment once, on its first attach. */
  protected void injectFragment() {
    if (!injected) {
      // Set before the listener runs, so repeated or nested attaches never notify twice.
      injected = true;
      ((DashboardGuestFuelListener) o()).onDashboardGuestFuelReady((DashboardGuestFuelFragment) hi.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only with no host and the flag false; after detach, a true flag keeps returning the old
    // wrapper.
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
    // Read before initContextWrapper, so it is null only on the first attach.
    ContextWrapper contextWrapper = this.contextWrapper;
    hi.d_2.c(
        contextWrapper == null || fi.f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

}
