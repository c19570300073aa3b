/*
 * Sets up Hilt injection for a fragment that shows a given layout. On attach it wraps the host
 * context and builds the fragment's component through a FragmentComponentManager, created lazily.
 * It then injects the fragment once through DeliveryStoreSearchInjector. getContext and the layout
 * inflater hand out wrappers tied to this fragment, and the default ViewModel factory goes through
 * Hilt's fragment factory. The wrapper and the context-fix flag are captured on the first
 * ensureContextWrapper call, so the host context must be attached by then.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.delivery.DeliveryStoreSearchInjector;
import app.util.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DeliveryStoreSearchFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

  // Wrapper around the host context, created on first attach.
  private ContextWrapper contextWrapper;

  // When set, getContext() keeps returning the wrapper after the host context is gone.
  private boolean contextFixDisabled;

  /**
   * Volatile so that the unlocked null check in componentManager() only sees a fully published
   * manager written by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * A private monitor used only to create the manager, so outside code that locks the fragment
   * itself cannot block creation.
   */
  private final Object componentManagerLock = new Object();

  // Makes sure the fragment is injected only once.
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; the layout id goes to
   * Fragment, whose default onCreateView inflates it.
   */
  DeliveryStoreSearchFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs its body once; later calls keep the first wrapper even if the host context has changed,
   * which onAttach(Activity) checks for.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read from the same host context at the same moment as the wrapper is built,
      // and it is never reread afterwards.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the component manager, creating it lazily with double-checked locking. */
  public final FragmentComponentManager componentManager() {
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
   * The flag is set before the injector call, so an exception thrown during injection is not
   * retried on a later attach.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeliveryStoreSearchInjector) this.generatedComponent()).injectFragment(UnsafeCasts.<DeliveryStoreSearchFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached and the flag is false, this returns null like a plain Fragment; otherwise it
    // returns the wrapper, even while detached.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is layered over the base factory, which it receives as a fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Order matters: the wrapper is built from the context just attached before injection runs, so
    // code reached during injection can already use getContext().
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper of itself, so views inflated through it get a context
    // that carries this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On the first attach the wrapper is null and the check passes; on a later attach the activity
    // behind the existing wrapper must be the one now attaching, or an IllegalStateException is
    // thrown.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
