package com.seltatix.apps.stock.views.checkin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import checkin.FuelStore;

import app.util.c_2;
import app.util.d_2;
import app.util.e_2;

import fi.f_2;

/**
 * Unlike the other fragment bases here, this one owns its f_2 holder and implements c_2 itself. So
 * o() resolves through its own holder, and inject is not an override.
 */
public abstract class HiltCheckInFragment extends Fragment implements c_2 {
  /**
   * Volatile so the unsynchronized check in componentManager() only sees a fully constructed
   * holder.
   */
  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private boolean injected = false;

  HiltCheckInFragment() {
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), /* fragment= */ this);
      disableGetContext = bi.a_2.a(super.getContext());
    }
  }

  public final f_2 componentManager() {
    // Double-checked locking: the holder is created once and later reads skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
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
    // Both onAttach overloads call this; the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      FuelStore injector = (FuelStore) o();
      CheckInFragment castedContext = (CheckInFragment) e_2.a(this);
      injector.inject(castedContext);
    }
  }

  @Override
  public Context getContext() {
    // Null before the first attach. After that, the existing wrapper is returned when
    // disableGetContext was set.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override // This class overrides the implementation of Fragment.getDefaultViewModelProviderFactory().
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ei.a_2.b(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public final Object o() {
    return this.componentManager().o();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(f_2.c(result, /* fragment= */ this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach always passes. A second attach to a different activity than the wrapped one
    // fails.
    d_2.c(contextWrapper == null
        || f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
