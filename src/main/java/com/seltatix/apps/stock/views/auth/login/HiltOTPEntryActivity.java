/*
 * Base activity that injects the OTP entry screen once and owns its Hilt activity component. The
 * constructor adds a listener that calls inject when the context is available. The component,
 * taken from a lazily created ActivityComponentManager, is cast to OtpEntryCallback and given this
 * activity cast to OTPEntryActivity through onOtpEntered. onCreate and onDestroy set up and clear
 * the SavedStateHandleHolder from the same manager.
 */
package com.seltatix.apps.stock.views.auth.login;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.otp2.OtpEntryCallback;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BaseToolbarActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltOTPEntryActivity extends BaseToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile manager reference, set at most once inside the locked block of componentManager.
   */
  private volatile ActivityComponentManager generatedComponent;

  private final Object componentLock = new Object();

  /**
   * Set to true before the callback runs, so later calls to inject return immediately.
   */
  private boolean injected = false;
  private SavedStateHandleHolder componentManager;

  HiltOTPEntryActivity() {
    // Added during construction so the listener is present before the context becomes available.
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
      // The holder gets the default extras only while it reports itself invalid.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Going through componentManager() here may create the manager before onCreate runs.
      OtpEntryCallback injector = (OtpEntryCallback) generatedComponent();
      OTPEntryActivity castedContext = (OTPEntryActivity) UnsafeCasts.unsafeCast(this);
      injector.onOtpEntered(castedContext);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's activity factory, using the superclass one as the
    // delegate.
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
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked: only threads that see null take the lock, and only the first of them creates
    // the manager.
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
   * Creates the manager for this activity; reached only from componentManager while componentLock
   * is held.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
