/*
 * Sets up Hilt injection for the add-favorite fragment that shows a given layout. Attaching wraps
 * the host context and builds the component through a FragmentComponentManager, created lazily.
 * The fragment is then injected once through AddFavoriteOrderFragmentInjector. getContext and the
 * inflater return wrappers tied to this fragment, and ViewModels come from Hilt's fragment factory
 * layered over the default one. The wrapper and the context-fix flag are fixed by the first
 * ensureContextWrapper call.
 */
package com.seltatix.apps.stock.views.order.favorites;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.favorites.AddFavoriteOrderFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.util.GeneratedComponentOwner;
import app.util.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AddFavoriteOrderFragmentBase extends Fragment implements GeneratedComponentOwner {

  // Wrapper around the host context, created on first attach.
  private ContextWrapper contextWrapper;

  // When set, getContext() keeps returning the wrapper after the host context is gone.
  private boolean contextFixDisabled;

  /**
   * Volatile so that the first, unlocked null check in getComponentManager() never sees a partly
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * The lock is used only for creating the component manager.
   */
  private final Object componentManagerLock = new Object();

  // Makes sure the fragment is injected only once.
  private boolean injected = false;

  /**
   * Package-private; the layout id is handed to Fragment, which inflates it in its default
   * onCreateView.
   */
  AddFavoriteOrderFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Creates the wrapper only once; a later attach to a different activity is caught by the check
   * in onAttach(Activity), not here.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the component manager, creating it lazily with double-checked locking. */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  /**
   * The guard matters because both onAttach overloads call this; the flag is set before injecting,
   * so a failed injection is not retried.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddFavoriteOrderFragmentInjector) this.generatedComponent()).inject((AddFavoriteOrderFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached and the fix flag is false, this returns null as Fragment does; otherwise it
    // returns the wrapper, creating it if needed.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The wrapper is made from the freshly attached context before injection runs.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a context wrapper that carries this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper means first attach and passes; otherwise the activity found behind the
    // wrapper must be the new activity, or an IllegalStateException is thrown.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
