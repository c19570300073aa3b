/*
 * Injects a DashboardCarWashFragment through DashboardCarWashComponent when it is attached, and
 * uses the content layout whose id the subclass passes in. The first attach wraps the host context
 * and records the getContext flag. Injection then fetches the component from a lazily created
 * FragmentComponentManager. Afterwards getContext, the inflater and the default ViewModel factory
 * all hand out component-aware objects, and neither the wrapper nor the injected flag is ever
 * cleared.
 */
package com.seltatix.apps.stock.views.wash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.wash.ui.DashboardCarWashComponent;

/**
 * Base fragment that lazily creates its component and injects {@link DashboardCarWashFragment} on attach.
 */
public abstract class DashboardCarWashFragmentBase extends Fragment implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() never sees a half-built manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against double injection. AndroidX's onAttach(Context) calls onAttach(Activity) when
   * the host has an activity, so both overrides below run during one attach.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Fragment(int) inflates this layout in its default onCreateView. The constructor is
   * package-private, so subclasses must be in this package.
   */
  DashboardCarWashFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The null check turns repeated calls into no-ops, which both onAttach overrides and getContext
   * rely on.
   */
  private void initInjectedContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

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

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * The flag is set before the call, so if injection throws it is not retried on a later attach.
   * The cast expects a DashboardCarWashFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DashboardCarWashComponent) generatedComponent()).injectDashboardCarWashFragment((DashboardCarWashFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while not attached, as the base Fragment does, unless the flag read from the
    // host disables this.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initInjectedContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach must come first because it supplies the super.getContext() that the wrapper
    // is built from.
    super.onAttach(context);
    initInjectedContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses the context from dagger.hilt.android.internal.managers.FragmentComponentManager.c instead of the host's.
    return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach the wrapper is null, so the check passes. A later attach to a different
    // activity fails, because the stored wrapper still points at the first one.
    app.util.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initInjectedContext();
    inject();
  }
}
