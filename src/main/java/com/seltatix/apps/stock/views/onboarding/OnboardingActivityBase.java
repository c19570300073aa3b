package com.seltatix.apps.stock.views.onboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.attrs.ToolbarActivity;

import fi.g_2;

import onboarding.OnboardingComponent;

public abstract class OnboardingActivityBase extends ToolbarActivity implements hi.c_2 {
  private volatile fi.a_2 componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  OnboardingActivityBase() {
    // Registered in the constructor so the listener exists before any context becomes available.
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ei.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object o() {
    return componentManager().o();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate comes first, so the context listener has already run the component injection.
    super.onCreate(savedInstanceState);
    injectOnboarding();
  }

  protected fi.a_2 createComponentManager() {
    return new fi.a_2(this);
  }

  // Injection runs as soon as a context is available to the activity.
  private void registerContextListener() {
    addOnContextAvailableListener(
        new e.b_2() {
          @Override
          public void a(Context context) {
            injectOnboardingActivity();
          }
        });
  }

  /**
   * Called from the context listener. The flag limits it to one injection.
   */
  protected void injectOnboardingActivity() {
    if (!injected) {
      injected = true;
      ((OnboardingComponent) o()).inject((OnBoardingActivity) hi.e_2.a(this));
    }
  }

  private void injectOnboarding() {
    // When the application is not a hi.b_2, viewModelHelper stays null.
    if (getApplication() instanceof hi.b_2) {
      viewModelHelper = (this.componentManager()).b();
      if (viewModelHelper.b()) {
        viewModelHelper.c(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when injectOnboarding skipped setup, so a() runs only when the helper was created.
    if (viewModelHelper != null) {
      viewModelHelper.a();
    }
  }

  // Lazily created once, guarded by double-checked locking.
  public final fi.a_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private g_2 viewModelHelper;
}
