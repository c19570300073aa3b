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
    hi.c_2 {
  /**
   * volatile makes the double-checked creation in getComponentManager publish safely across
   * threads.
   */
  private volatile fi.f_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures one injection even though both onAttach overloads call inject().
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Stored with componentContext. It decides whether a detached getContext() returns null.
   */
  private boolean disableGetContextFix;

  WashFeaturesFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initInjectedContext() {
    // Wraps the first attached context once. Later calls leave it unchanged.
    if (componentContext == null) {
      componentContext = fi.f_2.b(super.getContext(), this);
      disableGetContextFix = bi.a_2.a(super.getContext());
    }
  }

  public final fi.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again while holding the lock so only one manager is ever created.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected fi.f_2 createComponentManager() {
    return new fi.f_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set up front, so a repeated call never injects twice.
      injected = true;
      ((WashFeaturesComponent) o()).injectWashFeaturesFragment((WashFeaturesFragment) hi.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a host context and with the flag off, return null instead of wrapping null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initInjectedContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ei.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object o() {
    return getComponentManager().o();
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
    // The cloned inflater uses the context from fi.f_2.c instead of the host's.
    return result.cloneInContext(fi.f_2.c(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Allowed only on first attach or when the cached wrapper leads back to this activity.
    hi.d_2.c(componentContext == null || fi.f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initInjectedContext();
    inject();
  }
}
