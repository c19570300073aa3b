/*
 * Onboarding activity base that wires a Hilt component into the activity. The constructor
 * registers a context listener that calls injectOnboardingActivity, which passes this activity to
 * OnboardingComponent.inject once. In onCreate, after super, injectOnboarding fetches the
 * SavedStateHandleHolder from the component manager when the application is a
 * GeneratedComponentManager, and gives it the default creation extras if it reports itself
 * invalid. onDestroy clears that holder. componentManager() lazily creates the
 * ActivityComponentManager shared by these steps.
 */
package com.seltatix.apps.stock.views.onboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.attrs.ToolbarActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import onboarding.OnboardingComponent;

public abstract class OnboardingActivityBase extends ToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so threads skipping the lock still see a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Keeps injectOnboardingActivity to a single inject per instance.
   */
  private boolean injected = false;

  OnboardingActivityBase() {
    // Registered in the constructor, before any lifecycle callback can run.
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the default creation extras can be read.
    injectOnboarding();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injection runs as soon as a context is available to the activity.
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectOnboardingActivity();
          }
        });
  }

  protected void injectOnboardingActivity() {
    if (!injected) {
      // Set before inject, so a later context callback leaves the activity untouched.
      injected = true;
      ((OnboardingComponent) generatedComponent()).inject((OnBoardingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void injectOnboarding() {
    // When the application is not a GeneratedComponentManager, viewModelHelper stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHelper = (this.componentManager()).getSavedStateHandleHolder();
      // Extras are set only on a holder that reports itself invalid; a valid one keeps its own.
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when injectOnboarding skipped setup, so clear() runs only when the helper was created.
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }

  // Lazily created once, guarded by double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Created inside the lock after a second null check, so concurrent first calls yield one
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Null until injectOnboarding sets it; onDestroy checks for that.
   */
  private SavedStateHandleHolder viewModelHelper;
}
