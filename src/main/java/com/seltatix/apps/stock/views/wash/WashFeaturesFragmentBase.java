/*
 * Injects a WashFeaturesFragment through WashFeaturesComponent as soon as the fragment is
 * attached. The subclass supplies a content layout id. On attach the host context is wrapped once,
 * the FragmentComponentManager is built on first demand, and its component injects the fields
 * once. The wrapper then backs getContext and inflation, and ViewModels come from Hilt's fragment
 * factory layered over the default one.
 */
package com.seltatix.apps.stock.views.wash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.wash.ui.WashFeaturesComponent;

/**
 * Base fragment that lazily creates its component and injects {@link WashFeaturesFragment} on attach.
 */
public abstract class WashFeaturesFragmentBase extends Fragment implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * The double-checked locking in componentManager() relies on this field being volatile.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection, so a second onAttach in the same attach, or an injector that throws,
   * does not trigger another injection.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Captured from the host context only once, at the same time as the wrapper.
   */
  private boolean disableGetContextFix;

  WashFeaturesFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Must run after super.onAttach, since it wraps super.getContext(). The null check keeps the
   * first wrapper.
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

  /**
   * Called at most once, under the lock in componentManager(). A subclass can override it to
   * supply another manager.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * The unchecked cast expects the runtime object to be a WashFeaturesFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WashFeaturesComponent) generatedComponent()).injectWashFeaturesFragment((WashFeaturesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Keeps the base Fragment's null result while unattached, unless the host flag turns that off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initInjectedContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories receives the base factory along with this fragment. Its result is
    // what ViewModelProvider uses when no factory is given.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initInjectedContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses the context from dagger.hilt.android.internal.managers.FragmentComponentManager.c instead of the host's.
    return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, while the wrapper is null, and on a reattach to the same
    // activity. Attaching to a different activity fails here.
    app.util.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initInjectedContext();
    inject();
  }
}
