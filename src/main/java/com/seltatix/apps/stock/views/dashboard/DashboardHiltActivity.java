package com.seltatix.apps.stock.views.dashboard;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.dashboard.DashboardActivityListener;

/**
 * Hilt base for {@link DashboardActivity}: holds the activity component and injects the activity
 * once its context is available.
 */
public abstract class DashboardHiltActivity extends xh.c_2 implements hi.c_2 {
  /**
   * Marked volatile so that a thread seeing a non-null reference also sees the fully constructed
   * manager.
   */
  private volatile fi.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private fi.g_2 viewModelComponent;

  private boolean injected = false;

  DashboardHiltActivity() {
    // Registered from the constructor so the listener is in place before any context becomes
    // available.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(
        new e.b_2() {
          @Override
          public void a(@NonNull Context context) {
            inject();
          }
        });
  }

  private void injectViewModelIfNeeded() {
    // The view-model component is set up only when the application implements hi.b_2. Otherwise it
    // stays null.
    if (getApplication() instanceof hi.b_2) {
      viewModelComponent = componentManager().b();
      if (viewModelComponent.b()) {
        viewModelComponent.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void inject() {
    // The flag stops a second injection if the listener fires more than once.
    if (!injected) {
      injected = true;
      ((DashboardActivityListener) o()).injectDashboardActivity((DashboardActivity) hi.e_2.a(this));
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ei.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object o() {
    return componentManager().o();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectViewModelIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application check failed or onCreate never ran.
    if (viewModelComponent != null) {
      viewModelComponent.a();
    }
  }

  // Created lazily with double-checked locking.
  public final fi.a_2 componentManager() {
    if (componentManager == null) {
      // The second check inside the lock stops two threads that both passed the first check from
      // each creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  protected fi.a_2 createComponentManager() {
    return new fi.a_2(this);
  }
}
