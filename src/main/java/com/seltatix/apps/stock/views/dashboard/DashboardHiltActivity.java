/*
 * Supplies Hilt injection for the dashboard activity through a lazily built
 * ActivityComponentManager. The constructor registers a context listener that calls inject(), and
 * inject() fills the activity from the component only once. onCreate then binds the saved-state
 * holder that view models use, and onDestroy clears it. generatedComponent() and the view-model
 * setup share the one component manager, which is created the first time either asks for it.
 */
package com.seltatix.apps.stock.views.dashboard;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.attrs.ToolbarActivity;
import app.dashboard.DashboardActivityListener;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for {@link DashboardActivity}: holds the activity component and injects the activity
 * once its context is available.
 */
public abstract class DashboardHiltActivity extends ToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading it without the lock sees a fully built manager once another
   * thread has published it inside the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null unless onCreate finds an application that is a GeneratedComponentManager, which is
   * why onDestroy checks for null before clearing.
   */
  private SavedStateHandleHolder viewModelComponent;

  /**
   * Guards inject() so that a repeated context-available callback does not inject the activity a
   * second time.
   */
  private boolean injected = false;

  DashboardHiltActivity() {
    // Must run in the constructor, because the listener has to be in place before the activity
    // gets its context; registering later would miss the callback and leave the activity
    // uninjected.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(@NonNull Context context) {
            inject();
          }
        });
  }

  private void injectViewModelIfNeeded() {
    // The view-model component is set up only when the application implements GeneratedComponentManager. Otherwise it
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponent = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so the activity's default extras are
      // attached before any view model is built from it.
      if (viewModelComponent.isInvalid()) {
        viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DashboardActivityListener) generatedComponent()).inject((DashboardActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes super's factory in as the fallback, so that view models not provided by Hilt are
    // still created the default way.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the component manager may already exist from inject() and is
    // reused here.
    injectViewModelIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }

  // Created lazily with double-checked locking.
  public final ActivityComponentManager componentManager() {
    // The first check skips locking once the manager exists. The second check, made under the
    // lock, stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  /**
   * Override hook; componentManager() calls it only while no manager is cached, so it runs once
   * per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
