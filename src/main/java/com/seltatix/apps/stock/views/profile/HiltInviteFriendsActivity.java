/*
 * Base activity that injects InviteFriendsActivity through InviteFriendsComponent on the first
 * context-available callback, using a lazily created ActivityComponentManager to supply the
 * component. In onCreate it takes the manager's SavedStateHandleHolder and gives it the default
 * creation extras if invalid; onDestroy clears that holder.
 */
package com.seltatix.apps.stock.views.profile;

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

import app.payment3.InviteFriendsComponent;

public abstract class HiltInviteFriendsActivity extends BaseToolbarActivity implements GeneratedComponentManager<Object> {
  /**
   * Set only in injectOnCreate and left null when the application isn't a
   * GeneratedComponentManagerHolder; onDestroy clears it only when set.
   */
  private SavedStateHandleHolder savedStateHelper;
  /**
   * Volatile so that a manager created on one thread is seen fully built by others reading it
   * without the lock.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guards inject() so the component injects this instance only once.
   */
  private boolean injected = false;

  HiltInviteFriendsActivity() {
    registerContextListener();
  }

  /**
   * Injection is hooked to context availability rather than onCreate, and the constructor
   * registers this before any context exists.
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
    if (!(getApplication() instanceof GeneratedComponentManagerHolder)) {
      return;
    }
    savedStateHelper = getComponentManager().getSavedStateHandleHolder();
    // Creation extras are handed over only when the holder reports itself invalid.
    if (savedStateHelper.isInvalid()) {
      savedStateHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag before the component call means repeated or re-entered calls do nothing.
      injected = true;
      ((InviteFriendsComponent) generatedComponent()).injectInviteFriendsActivity(
          UnsafeCasts.<InviteFriendsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHelper != null) {
      savedStateHelper.clear();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the second check inside componentLock keeps two threads from each
    // creating a manager.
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
    return new ActivityComponentManager(this);
  }
}
