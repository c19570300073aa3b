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
    hi.c_2 {
  /**
   * volatile so the lazily created manager is fully visible to other threads after the double
   * check.
   */
  private volatile fi.f_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() idempotent across repeated attach callbacks.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Set at the same moment as componentContext. It governs the null return in getContext().
   */
  private boolean disableGetContextFix;

  WashCodesFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initInjectedContext() {
    // Wrapped once from the first attach context. Later attaches reuse it.
    if (componentContext == null) {
      componentContext = fi.f_2.b(super.getContext(), this);
      disableGetContextFix = bi.a_2.a(super.getContext());
    }
  }

  public final fi.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The inner check prevents a second manager when two threads pass the outer check
        // together.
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
      // Marked before the call, so later or nested calls do nothing.
      injected = true;
      ((WashCodesComponent) o()).injectWashCodesFragment((WashCodesFragment) hi.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached and the flag is off, return null instead of wrapping a null context.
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
    // Inflated views receive the context from fi.f_2.c rather than the host's.
    return result.cloneInContext(fi.f_2.c(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True only for a first attach or a reattach to the same activity as the cached wrapper.
    hi.d_2.c(componentContext == null || fi.f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initInjectedContext();
    inject();
  }
}
