package com.seltatix.apps.stock.views.auth.favoritestore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.favoritestore.FavoriteStoreFragmentListener;

import app.location.stores.LocationSearchFragment;

import app.util.c_2;
import app.util.d_2;
import app.util.e_2;

import fi.f_2;

/**
 * Both onAttach overloads call inject, and the injected flag keeps it to once. The injector comes
 * from o() on e_2.a(this), cast to c_2.
 */
public abstract class HiltSelectFavoriteStoreFragment extends LocationSearchFragment {
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private boolean injected = false;

  private void initContextIfNeeded() {
    // Built only once. The onAttach(Activity) check compares later attaches against this first
    // wrapper.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), /* fragment= */ this);
      disableGetContext = bi.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      FavoriteStoreFragmentListener injector = (FavoriteStoreFragmentListener) (
          (c_2) e_2.a(this)).o();
      SelectFavoriteStoreFragment castedContext = (SelectFavoriteStoreFragment) e_2.a(this);
      injector.onFavoriteStoreSelected(castedContext);
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so a missing base context gives null. After
    // that, a detached fragment gets the old wrapper only if the flag was set.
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
    // The inflater is cloned around the context from f_2.c, so inflated views use that context.
    return result.cloneInContext(f_2.c(result, /* fragment= */ this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach always passes because the wrapper is still null. A later attach to a
    // different activity trips the check.
    d_2.c(contextWrapper == null
        || f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextIfNeeded();
    inject();
  }
}
