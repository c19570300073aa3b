package com.seltatix.apps.stock.views.auth.favoritestore;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.favoritestore.FavoriteStoreActivityListener;

import app.util.c_2;
import app.util.e_2;

import app.toolbar.BaseToolbarActivity;

import fi.a_2;
import fi.g_2;

/**
 * Abstract base that injects the activity when its context becomes available. The cast in inject
 * fails unless e_2.a(this) yields a SelectFavoriteStoreActivity.
 */
public abstract class HiltSelectFavoriteStoreActivity extends BaseToolbarActivity implements c_2 {
  /**
   * Volatile so the lock-free null check in componentManager() never sees a half-published value.
   */
  private volatile a_2 generatedComponent;

  private final Object componentLock = new Object();

  private boolean injected = false;
  private g_2 componentManager;

  HiltSelectFavoriteStoreActivity() {
    // Registering in the constructor guarantees the listener is in place before onCreate. It is
    // called during super.onCreate.
    addInjectListener();
  }

  private void addInjectListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Hands the default view model creation extras to the component holder when the
   * application supplies components.
   */
  private void initComponentManager() {
    if (getApplication() instanceof hi.b_2) {
      this.componentManager = componentManager().b();
      if (componentManager.b()) {
        componentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void inject() {
    // Guards against a second injection on the same instance.
    if (!injected) {
      injected = true;
      FavoriteStoreActivityListener injector = (FavoriteStoreActivityListener) o();
      SelectFavoriteStoreActivity castedContext = (SelectFavoriteStoreActivity) e_2.a(this);
      injector.onFavoriteStoreSelected(castedContext);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ei.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public final Object o() {
    return this.componentManager().o();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Keep super.onCreate first: injection runs inside it, and getDefaultViewModelCreationExtras
    // is only read after it.
    super.onCreate(savedInstanceState);
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null if the application is not an hi.b_2, so the release call is skipped.
    if (componentManager != null) {
      componentManager.a();
    }
  }

  public final a_2 componentManager() {
    // Double-checked locking creates the holder exactly once, even under concurrent first calls.
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          generatedComponent = createComponentManager();
        }
      }
    }
    return generatedComponent;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }
}
