/*
 * Fragment base over TimeSlotFragment that places Hilt's FragmentComponentManager context wrapper
 * in front of the host context and injects ChangeTimeFragment once on attach. Both onAttach
 * overloads build the wrapper before calling inject. The Activity overload first checks that any
 * existing wrapper belongs to the same activity.
 */
package com.seltatix.apps.stock.views.change;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.stock.change.ChangeTimeFragmentInjector;

import checkout.timeslot.TimeSlotFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * inject overrides TimeSlotFragment's. Injection takes the injector from generatedComponent() of
 * BaseTimeSlotFragment's FragmentComponentManager, cast to ChangeTimeFragmentInjector, and fails
 * unless the fragment is a ChangeTimeFragment.
 */
public abstract class HiltChangeTimeFragment extends TimeSlotFragment {
  /**
   * Created lazily by initContextWrapper and then reused; getContext returns it instead of the
   * host context.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  /**
   * Set before the injector runs, so the two onAttach overloads firing in one attach lead to a
   * single injection.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ChangeTimeFragmentInjector injector = (ChangeTimeFragmentInjector) generatedComponent();
      ChangeTimeFragment castedContext = (ChangeTimeFragment) UnsafeCasts.unsafeCast(this);
      injector.inject(castedContext);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while the host context is null and the flag is false; once the flag is
    // true, the existing wrapper is returned even without a host context.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflates views with the Hilt FragmentContextWrapper instead of the plain context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, /* fragment= */ this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment reattached to a new activity fails here, because the existing wrapper still
    // refers to the old one.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
