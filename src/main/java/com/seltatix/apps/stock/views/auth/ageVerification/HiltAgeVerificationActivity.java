/*
 * Base activity that injects its members once per instance and keeps Hilt's activity component for
 * the age-verification screen. The constructor registers a context-available listener that calls
 * inject, which gets the component through the lazily built ActivityComponentManager and passes
 * the concrete activity to AgeVerificationInjector. onCreate reads the SavedStateHandleHolder from
 * that same manager, and onDestroy clears it. The field named generatedComponent holds the
 * manager, and the field named componentManager holds the holder.
 */
package com.seltatix.apps.stock.views.auth.ageVerification;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import age.verification.AgeVerificationInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BaseToolbarActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Abstract base that injects the activity from the context-available callback. The cast in inject
 * fails unless the object from UnsafeCasts.unsafeCast(this) is an AgeVerificationActivity.
 */
public abstract class HiltAgeVerificationActivity extends BaseToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Written once under componentLock and read without it; volatile lets the unlocked null check in
   * componentManager see a fully built manager.
   */
  private volatile ActivityComponentManager generatedComponent;

  private final Object componentLock = new Object();

  /**
   * Guards inject, so a repeated context-available callback does not inject a second time.
   */
  private boolean injected = false;
  private SavedStateHandleHolder componentManager;

  HiltAgeVerificationActivity() {
    // Registered in the constructor so the listener is in place before any context-available
    // dispatch reaches this activity.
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
      // Extras are set only while the holder reports itself invalid; a holder that is already
      // valid is left as it is.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // generatedComponent() goes through componentManager(), so the manager may first be created
      // here rather than in onCreate.
      AgeVerificationInjector injector = (AgeVerificationInjector) generatedComponent();
      AgeVerificationActivity castedContext = (AgeVerificationActivity) UnsafeCasts.unsafeCast(this);
      injector.injectAgeVerificationActivity(castedContext);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's activity factory, passing the superclass factory
    // along as the delegate.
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
    // Null when the application is not a GeneratedComponentManager, because initComponentManager then never assigns
    // it.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked creation: the outer check skips the lock once the field is set, and the inner
    // check stops two racing threads from each creating a manager.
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
   * Overridable hook, called only from componentManager while componentLock is held.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
