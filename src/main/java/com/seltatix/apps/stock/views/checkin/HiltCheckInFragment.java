/*
 * Fragment base that owns a lazily built FragmentComponentManager, exposes its component, and
 * injects CheckInFragment once through the FuelStore injector. Both onAttach overloads create the
 * Hilt context wrapper before inject. getContext, onGetLayoutInflater and the view-model factory
 * all go through Hilt's fragment helpers. The Activity overload also checks that an existing
 * wrapper belongs to the same activity.
 */
package com.seltatix.apps.stock.views.checkin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import checkin.FuelStore;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.util.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Unlike the other fragment bases here, this one owns its FragmentComponentManager and implements
 * GeneratedComponentManagerHolder itself. So generatedComponent() resolves through its own manager,
 * and inject is not an override.
 */
public abstract class HiltCheckInFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in componentManager sees a fully constructed manager after
   * another thread sets it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend this base.
   */
  HiltCheckInFragment() {
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: at most one manager is created, even when threads race on the first
    // call.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // generatedComponent() goes through componentManager(), so the first inject may create the
      // manager.
      FuelStore injector = (FuelStore) generatedComponent();
      CheckInFragment castedContext = (CheckInFragment) UnsafeCasts.unsafeCast(this);
      injector.inject(castedContext);
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so a fragment without a host gets null
    // instead of a wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override // This class overrides the implementation of Fragment.getDefaultViewModelProviderFactory().
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A fragment-scoped factory built for this fragment, with the default factory from Fragment
    // passed in.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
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
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, /* fragment= */ this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Uses the app's own Preconditions class; the check passes on the first attach, when no
    // wrapper exists yet.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
