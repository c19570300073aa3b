/*
 * Base activity that injects the favorite-store selection screen once and holds its Hilt activity
 * component. A listener added in the constructor calls inject when the context becomes available.
 * inject takes the component from the lazily created ActivityComponentManager, casts it to
 * FavoriteStoreActivityListener and calls onFavoriteStoreSelected with the concrete activity. The
 * same manager supplies the SavedStateHandleHolder that onCreate prepares and onDestroy clears.
 */
package com.seltatix.apps.stock.views.auth.favoritestore;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.favoritestore.FavoriteStoreActivityListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BaseToolbarActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Abstract base that injects the activity when its context becomes available. The cast in inject
 * fails unless UnsafeCasts.unsafeCast(this) yields a SelectFavoriteStoreActivity.
 */
public abstract class HiltSelectFavoriteStoreActivity extends BaseToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Holds the manager despite its name; volatile pairs with the lock in componentManager so the
   * lazy value is published to every thread.
   */
  private volatile ActivityComponentManager generatedComponent;

  private final Object componentLock = new Object();

  /**
   * Flipped before the injector call, so only the first call to inject does any work.
   */
  private boolean injected = false;
  private SavedStateHandleHolder componentManager;

  HiltSelectFavoriteStoreActivity() {
    // The listener is added at construction time, so it is registered before the activity's
    // context can become available.
    addInjectListener();
  }

  private void addInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Hands the default view model creation extras to the component holder when the
   * application supplies components.
   */
  private void initComponentManager() {
    if (getApplication() instanceof GeneratedComponentManager) {
      this.componentManager = componentManager().getSavedStateHandleHolder();
      // Creation extras are supplied only when the holder is invalid, so holder state that is
      // already valid stays untouched.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Building the component may trigger the lazy creation of the manager if onCreate has not
      // yet run.
      FavoriteStoreActivityListener injector = (FavoriteStoreActivityListener) generatedComponent();
      SelectFavoriteStoreActivity castedContext = (SelectFavoriteStoreActivity) UnsafeCasts.unsafeCast(this);
      injector.onFavoriteStoreSelected(castedContext);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity factory from Hilt wraps the one the superclass would return, which is passed in
    // as the delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null if the application is not a GeneratedComponentManager, so the release call is skipped.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  public final ActivityComponentManager componentManager() {
    // The first null check avoids locking on every call; the second, inside the lock, ensures only
    // one manager is ever assigned.
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          generatedComponent = createComponentManager();
        }
      }
    }
    return generatedComponent;
  }

  /**
   * Called only from componentManager, under componentLock; subclasses may override it to supply a
   * different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
