package com.seltatix.apps.stock.views.auth.ageVerification;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import age.verification.AgeVerificationInjector;

import app.util.c_2;
import app.util.e_2;

import app.toolbar.BaseToolbarActivity;

import fi.a_2;
import fi.g_2;

/**
 * Abstract base that injects the activity from the context-available callback. The cast in inject
 * fails unless the object from e_2.a(this) is an AgeVerificationActivity.
 */
public abstract class HiltAgeVerificationActivity extends BaseToolbarActivity implements c_2 {
  /**
   * Volatile so that the unsynchronized first check in componentManager() sees a fully built value
   * set by another thread.
   */
  private volatile a_2 generatedComponent;

  private final Object componentLock = new Object();

  private boolean injected = false;
  private g_2 componentManager;

  HiltAgeVerificationActivity() {
    // Registered in the constructor so the listener exists before onCreate. The callback fires
    // during super.onCreate, before subclass code reads any injected fields.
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
    // The flag makes repeat calls no-ops, so injection runs at most once per instance.
    if (!injected) {
      injected = true;
      AgeVerificationInjector injector = (AgeVerificationInjector) o();
      AgeVerificationActivity castedContext = (AgeVerificationActivity) e_2.a(this);
      injector.injectAgeVerificationActivity(castedContext);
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
    // super.onCreate must come first. Injection happens inside it, and the view model creation
    // extras are read only after it.
    super.onCreate(savedInstanceState);
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not an hi.b_2, because initComponentManager then never assigns
    // it.
    if (componentManager != null) {
      componentManager.a();
    }
  }

  public final a_2 componentManager() {
    // Double-checked locking: only the first caller builds the holder, and later calls skip the
    // lock.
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
