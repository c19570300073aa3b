/*
 * Connects the offer detail fragment to its Hilt component. Attaching builds a wrapper around the
 * host context and runs injectOfferDetail, which casts the component to
 * OfferDetailFragmentListener and passes this fragment to bindOfferDetail, guarded so it happens
 * once. getContext and the cloned layout inflater expose wrapped contexts, and
 * getDefaultViewModelProviderFactory routes through Hilt's fragment factory. componentManager()
 * creates the FragmentComponentManager lazily and every component lookup goes through it.
 */
package com.seltatix.apps.stock.views.offers;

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

import offers.OfferDetailFragmentListener;

public abstract class OfferDetailFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked read sees a complete object.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Flips to true on the first injectOfferDetail call and never back.
   */
  private boolean injected = false;

  /**
   * Package-private constructor limits subclasses to this package.
   */
  OfferDetailFragmentBase() {
  }

  @Override
  public Context getContext() {
    // No host context yet and no wrapping forced: nothing to hand out.
    if (super.getContext() == null && !contextWrapRequired) {
      return null;
    }
    // contextWrapRequired becomes true only after the wrapper is set, so a missing host context
    // here still finds the stored wrapper.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager; later calls reuse it.
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built from super.getContext(), since calling the overridden getContext here would re-enter
      // this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapRequired = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectOfferDetail() {
    if (!injected) {
      // Set before the binding call so it can never run twice.
      injected = true;
      ((OfferDetailFragmentListener) generatedComponent()).bindOfferDetail((OfferDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Idempotent, so the second onAttach overload adds no work.
    ensureContextWrapper();
    injectOfferDetail();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the inflater from super as it was. Views inflated through the clone get the
    // FragmentContextWrapper from FragmentComponentManager.createContextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily created once, guarded by double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    // Once set, the field is never reassigned, so all callers share one manager.
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper from an earlier attach must resolve to this same activity; a first attach has no
    // wrapper and passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    // Safe to repeat: the guard flag stops a second binding.
    injectOfferDetail();
  }

  private ContextWrapper contextWrapper;

  private boolean contextWrapRequired;
}
