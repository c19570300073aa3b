/*
 * Dagger Hilt base for FuelProgramFragment. Attaching builds a Hilt context wrapper, then injects
 * the subclass through the generated component, cast to FuelProgramListener. getContext and
 * inflated views use that wrapper, and the default ViewModel factory is Hilt's. The component
 * manager is created lazily under a lock.
 */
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
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  /**
   * Library flag captured together with the wrapper; when true, getContext keeps returning the
   * wrapper after the host context becomes null.
   */
  private boolean hiltContextValid;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Ensures injectFragment calls the listener at most once per instance.
   */
  private boolean injected = false;

  HiltFuelProgramFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the fragment's component manager, creating it lazily.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextValid = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Injects the fragment once, on its first attach. */
  protected void injectFragment() {
    if (!injected) {
      // Set before injecting so that a re-entrant or repeated attach skips it.
      injected = true;
      ((FuelProgramListener) generatedComponent()).onFuelProgramReady((FuelProgramFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null, so with the flag false this returns null.
    // With the flag true the stored wrapper is returned, because the flag only turns true once the
    // wrapper exists.
    if (super.getContext() == null && !hiltContextValid) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // super.onAttach may also reach onAttach(Activity); the wrapper null check and the injected
    // flag make this second pass a no-op.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a Hilt-aware wrapping context.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException when the wrapper belongs to another activity, for example a
    // retained fragment reattached to a recreated activity.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

}
