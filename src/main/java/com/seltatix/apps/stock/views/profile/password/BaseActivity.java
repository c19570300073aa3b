/*
 * Gives a toolbar activity a Hilt activity component that is built on first use, and sends its
 * default view-model factory through that component. onCreate links the component's saved-state
 * holder to the activity's default view-model creation extras, and onDestroy clears that holder.
 * componentManager() builds the manager once under componentLock, whichever caller comes first.
 */
package com.seltatix.apps.stock.views.profile.password;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.toolbar.BaseToolbarActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of the password screens (ForgotPasswordActivity, UpdatePasswordActivity), in the style
 * of the other generated activity bases: a toolbar screen whose view models come from the activity
 * component's view-model map. The screens have no injected fields.
 */
public abstract class BaseActivity extends BaseToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager built under the lock on one thread is seen whole by another
   * thread's unlocked first check in componentManager().
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  BaseActivity() {
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is invalid, so a holder that already carries extras
      // keeps them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory takes the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application isn't a GeneratedComponentManager, since onCreate then never set
    // the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
