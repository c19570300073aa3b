package com.seltatix.apps.stock.views.order.favorites;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import favoritesinjection.AddFavoriteOrderFragment_GeneratedInjector;
import fi.f_2;
import app.util.c_2;
import app.util.d_2;
import app.util.e_2;

public abstract class AddFavoriteOrderFragmentBase extends Fragment implements c_2 {

  // Wrapper around the host context, created on first attach.
  private ContextWrapper contextWrapper;

  // When set, getContext() keeps returning the wrapper after the host context is gone.
  private boolean contextFixDisabled;

  /**
   * Volatile is what makes the double-checked locking in getComponentManager hold; without it
   * another thread could read a partly built manager.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  // Makes sure the fragment is injected only once.
  private boolean injected = false;

  AddFavoriteOrderFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      // Computed once, together with the first wrapper; later attaches keep the value taken from
      // the first context.
      contextFixDisabled = bi.a_2.a(super.getContext());
    }
  }

  /** Returns the component manager, creating it lazily with double-checked locking. */
  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    if (!injected) {
      // Flipped before injecting, so repeated attaches, including both onAttach overloads running
      // for one attach, inject only once.
      injected = true;
      ((AddFavoriteOrderFragment_GeneratedInjector) this.o()).inject((AddFavoriteOrderFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so this returns null rather than building a
    // wrapper from a null context.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ei.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object o() {
    return this.getComponentManager().o();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get the cloned inflater's context; the host's inflater is
    // left unchanged.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Compared before ensureContextWrapper, so only a re-attach with a different activity fails;
    // the very first attach sees null.
    d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
