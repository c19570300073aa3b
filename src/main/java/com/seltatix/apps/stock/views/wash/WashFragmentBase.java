/*
 * Injects a WashInstructionsDialogFragment from WashComponent. The base class is a DialogFragment,
 * so it gets the same attach-time injection as the plain fragments. The first attach wraps the
 * host context and records the getContext flag. The lazily built FragmentComponentManager then
 * supplies the component, whose injector runs once. Afterwards getContext, the layout inflater and
 * the default ViewModel factory are all served from that component.
 */
package com.seltatix.apps.stock.views.wash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.wash.ui.WashComponent;

/**
 * Base fragment that lazily creates its component and injects {@link WashInstructionsDialogFragment} on attach.
 */
public abstract class WashFragmentBase extends DialogFragment implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Published through volatile so other threads see a fully constructed manager after the unlocked
   * check.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * AndroidX's onAttach(Context) calls onAttach(Activity) when there is a host activity, so both
   * overrides reach inject(). This flag stops the second call.
   */
  private boolean injected = false;

  /**
   * Built from the first host context and never cleared, so it outlives a detach.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Package-private, so subclasses must be in this package. No content layout id is passed to the
   * base class.
   */
  WashFragmentBase() {
  }

  private void initInjectedContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The lock is taken only while the manager is still null, and the inner check stops a second
   * creation.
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
   * Injects once per instance. The cast assumes this object is a WashInstructionsDialogFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WashComponent) generatedComponent()).injectWashInstructionsDialogFragment((WashInstructionsDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while unattached unless the host disabled this, in which case the wrapper from
    // the first attach is returned.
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
    // super runs first so the host context exists before the wrapper is built from it, and fields
    // are injected before onCreate.
    super.onAttach(context);
    initInjectedContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get the context from dagger.hilt.android.internal.managers.FragmentComponentManager.c, not the host's.
    return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the instance is reattached to another activity, because the kept wrapper still
    // resolves to the first one.
    app.util.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initInjectedContext();
    inject();
  }
}
