/*
 * Fragment base that replaces its context and layout inflater with Hilt's FragmentComponentManager
 * wrappers and injects once on attach. initContextIfNeeded builds the wrapper from the host
 * context the first time and records the get-context flag. getContext and both onAttach overloads
 * rely on that wrapper. The deprecated onAttach(Activity) also rejects a reattach to a different
 * activity.
 */
package com.seltatix.apps.stock.views.auth.favoritestore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.favoritestore.FavoriteStoreFragmentListener;

import app.location.stores.LocationSearchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Both onAttach overloads call inject, and the injected flag keeps it to once. The injector comes
 * from generatedComponent() on this fragment, cast to GeneratedComponentManagerHolder.
 */
public abstract class HiltSelectFavoriteStoreFragment extends LocationSearchFragment {
  /**
   * Built once from a non-null host context and reused by every later getContext call.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read together with the wrapper; while it is false, getContext returns null whenever the
   * fragment has no host context.
   */
  private boolean disableGetContext;

  private boolean injected = false;

  private void initContextIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      FavoriteStoreFragmentListener injector = (FavoriteStoreFragmentListener) (
          (GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      SelectFavoriteStoreFragment castedContext = (SelectFavoriteStoreFragment) UnsafeCasts.unsafeCast(this);
      injector.onFavoriteStoreSelected(castedContext);
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and the flag is still false, so null is returned
    // and no wrapper is built.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextIfNeeded();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around the context from createContextWrapper, so inflated views use that context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, /* fragment= */ this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet, or when the wrapper's activity is the one now attaching;
    // a different activity fails the state check.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextIfNeeded();
    // Called again after onAttach(Context) may already have injected; the injected flag makes this
    // second call do nothing.
    inject();
  }
}
