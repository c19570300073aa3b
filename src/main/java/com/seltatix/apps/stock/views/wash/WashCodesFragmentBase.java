/*
 * Injects a WashCodesFragment from WashCodesComponent and lets the subclass name its content
 * layout. Attaching runs super first, then builds the context wrapper once and injects once. The
 * component comes from a FragmentComponentManager created on first demand under a lock. After
 * that, getContext, inflated views and default ViewModels are all served through the component.
 */
package com.seltatix.apps.stock.views.wash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.wash.ui.WashCodesComponent;

/**
 * Base fragment that lazily creates its component and injects {@link WashCodesFragment} on attach.
 */
public abstract class WashCodesFragmentBase extends Fragment implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path. Being volatile means that read sees a fully
   * constructed manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overrides call inject() and can run in the same attach, so this flag keeps
   * injection to one call per instance.
   */
  private boolean injected = false;

  /**
   * Created from the first host context and kept for the life of the instance, including after
   * detach.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Hands the layout id to Fragment(int), whose default onCreateView inflates it.
   */
  WashCodesFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initInjectedContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The second null check inside the lock stops two threads that both saw null from each creating
   * a manager.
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

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Calls the component's injector with this instance, which is assumed to be a WashCodesFragment.
   * Later calls do nothing.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WashCodesComponent) generatedComponent()).injectWashCodesFragment((WashCodesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After detach this returns null unless the flag is set, in which case the wrapper from the
    // first attach is returned.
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
    super.onAttach(context);
    initInjectedContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the context from dagger.hilt.android.internal.managers.FragmentComponentManager.c rather than the host's.
    return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Stops an instance from moving to a new activity, since the wrapper keeps the first activity.
    app.util.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initInjectedContext();
    inject();
  }
}
