/*
 * Base activity that injects PaymentMethodsActivity through PaymentMethodsComponent and wires
 * Hilt's view-model factory and saved-state support. The constructor registers a context-available
 * listener that calls inject(), and the injected flag makes that injection run once. The component
 * comes from an ActivityComponentManager created lazily under componentLock. onCreate fetches that
 * manager's SavedStateHandleHolder and feeds it the default creation extras when it reports
 * invalid, and onDestroy clears it.
 */
package com.seltatix.apps.stock.views.payments;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.toolbar.BaseToolbarActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import payment.PaymentMethodsComponent;

public abstract class HiltPaymentMethodsActivity extends BaseToolbarActivity implements GeneratedComponentManager<Object> {
  // Saved-state holder taken from the component manager in onCreate and cleared in onDestroy.
  private SavedStateHandleHolder savedStateHelper;

  /**
   * The cached {@link ActivityComponentManager} to return from {@link #getComponentManager()}.
   * Created lazily; once created it is never cleared.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The constructor is package-private, so only subclasses in this package can extend the class;
   * registering the listener here puts it in place before any context is available.
   */
  HiltPaymentMethodsActivity() {
    registerContextListener();
  }

  /**
   * Injects as soon as a context is available.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectOnCreate() {
    // Hands the creation extras to the saved-state holder when it reports itself invalid.
    if (!(getApplication() instanceof GeneratedComponentManagerHolder)) {
      // savedStateHelper stays null on this path, which the null check in onDestroy relies on.
      return;
    }
    savedStateHelper = getComponentManager().getSavedStateHandleHolder();
    if (savedStateHelper.isInvalid()) {
      savedStateHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  protected void inject() {
    // The flag is set before the component call, so repeated calls, whether from the listener or a
    // subclass, inject at most once, and a call made during injection does nothing.
    if (!injected) {
      injected = true;
      ((PaymentMethodsComponent) generatedComponent()).injectPaymentMethodsActivity(
          UnsafeCasts.<PaymentMethodsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's activity factory from DefaultViewModelFactories, so
    // view models can be built through the activity's component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs before the saved-state holder is fetched and given its extras.
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when injectOnCreate returned early, so no holder is cleared in that case.
    if (savedStateHelper != null) {
      savedStateHelper.clear();
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, volatile
    // makes it visible fully built to other threads, and the second check under componentLock
    // stops two racing callers from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    // Called at most once, from inside the lock in getComponentManager.
    return new ActivityComponentManager(this);
  }
}
