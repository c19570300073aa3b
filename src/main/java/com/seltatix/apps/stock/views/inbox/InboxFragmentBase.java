/*
 * Links the inbox fragment to its Hilt component. The first onAttach builds a context wrapper from
 * the host context and calls injectInbox, which casts the component to InboxFragmentListener and
 * passes this fragment to onInboxFragment once. getContext returns that wrapper, the layout
 * inflater is cloned onto a wrapped context, and ViewModels use Hilt's fragment factory. The
 * component manager is created lazily under componentLock and shared by every method that needs
 * the component.
 */
package com.seltatix.apps.stock.views.inbox;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.util.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.inbox.InboxFragmentListener;

public abstract class InboxFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile publishes the manager to threads that skip the synchronized block.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guards injectInbox so repeated attach calls bind only once.
   */
  private boolean injected = false;

  InboxFragmentBase() {
  }

  @Override
  public Context getContext() {
    // No host context yet and no wrapping forced: nothing to hand out.
    if (super.getContext() == null && !contextWrapRequired) {
      return null;
    }
    // Returns the stored wrapper, which is built from super.getContext() on the first call.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory from super, so ViewModel requests without an explicit factory go
    // through Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Subclasses may override this; componentManager() calls it at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored once with the wrapper; it decides whether getContext still answers after the host
      // context is null.
      contextWrapRequired = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectInbox() {
    if (!injected) {
      // Marked first, so a call re-entering from the binding does not bind again.
      injected = true;
      ((InboxFragmentListener) generatedComponent()).onInboxFragment((InboxFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // super runs first so super.getContext() is available when the wrapper is built.
    super.onAttach(context);
    ensureContextWrapper();
    injectInbox();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone, not the inflater from super, carries the FragmentContextWrapper, so other users of
    // the original are unaffected.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily created once, guarded by double-checked locking.
  public final FragmentComponentManager componentManager() {
    // Unlocked fast path once the manager exists.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Snapshot of any wrapper from an earlier attach; the check passes only if there was none or
    // it wraps this same activity.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectInbox();
  }

  private ContextWrapper contextWrapper;

  private boolean contextWrapRequired;
}
