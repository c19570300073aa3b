/*
 * Supplies Hilt injection for the dashboard fuel fragment. When the fragment attaches, it wraps
 * the host context once and then hands itself to the component's onDashboardFuelReady, using a
 * FragmentComponentManager that is built lazily. From then on, getContext and the layout inflater
 * return Hilt-aware wrappers. The wrapper, the fix flag and the injected flag are kept for the
 * whole instance, so a repeated attach reuses them.
 */
package com.seltatix.apps.stock.views.fuel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fuel.DashboardFuelListener;

/**
 * Hilt base for {@link DashboardFuelFragment}: wraps the fragment context and injects the
 * fragment when it is attached.
 */
public abstract class FuelHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built by the first setupContext call; getContext and any later attach return this same object.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from the host context along with the wrapper; when true, getContext returns the wrapper
   * even after the fragment's own context has become null.
   */
  private boolean disableGetContext;

  FuelHiltFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  private void setupContext() {
    if (contextWrapper == null) {
      // Runs only while no wrapper exists, so the wrapper and the flag come from the context of
      // the first attach.
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Volatile so that the double-checked read in componentManager() never sees a partly built
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The unlocked check is the fast path once the manager exists; the locked re-check keeps
    // racing threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  private boolean injected = false;

  protected void injectFragment() {
    // Both onAttach overloads reach this, and the flag makes sure the component receives this
    // fragment only once, through onDashboardFuelReady rather than an inject method.
    if (!injected) {
      injected = true;
      ((DashboardFuelListener) generatedComponent()).onDashboardFuelReady((DashboardFuelFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached, as Fragment.getContext does, unless the fix flag is disabled,
    // in which case the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    setupContext();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps super's factory as the fallback for view models that Hilt does not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The wrapper is created before the fragment is handed to the component, so getContext returns
    // it from the moment injection starts.
    setupContext();
    injectFragment();
  }

  @Override
  @CallSuper
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapped for this fragment, so views inflated here resolve
    // against it.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Deprecated
  @Override
  @CallSuper
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity than the one the cached wrapper was built
    // for, because the wrapper and the injected fields would still refer to the first host.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    setupContext();
    injectFragment();
  }
}
