package com.seltatix.apps.stock.views.auth.login;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.otp2.OtpEntryCallback;

import app.util.c_2;
import app.util.e_2;

import app.toolbar.BaseToolbarActivity;

import fi.a_2;
import fi.g_2;

public abstract class HiltOTPEntryActivity extends BaseToolbarActivity implements c_2 {
  private volatile a_2 generatedComponent;

  private final Object componentLock = new Object();

  private boolean injected = false;
  private g_2 componentManager;

  HiltOTPEntryActivity() {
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
    if (!injected) {
      injected = true;
      OtpEntryCallback injector = (OtpEntryCallback) o();
      OTPEntryActivity castedContext = (OTPEntryActivity) e_2.a(this);
      injector.onOtpEntered(castedContext);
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
    super.onCreate(savedInstanceState);
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.a();
    }
  }

  public final a_2 componentManager() {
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
