/*
 * Makes a toolbar activity Hilt-injectable. The constructor registers a context-available listener
 * that injects AddGiftCardActivity's members through the activity component, and
 * componentManager() builds that component's manager once under a lock. onCreate links the
 * component's saved-state holder to the default view-model creation extras, onDestroy clears it,
 * and the default view-model factory is routed through the component. Injection relies on the
 * concrete activity being AddGiftCardActivity, since inject casts this to that type.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.giftcards;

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

/**
 * Hilt base of the add-gift-card screen: injects AddGiftCardActivity as soon as a context is
 * available, through AddGiftCardActivity_GeneratedInjector.
 */
public abstract class BaseGiftCardActivity extends BaseToolbarActivity implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the unlocked first check in componentManager() sees a manager fully built by
   * another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection, since inject is protected and can run from the listener and from
   * subclasses.
   */
  private boolean injected = false;

  BaseGiftCardActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires early in the activity's onCreate, so fields are injected before the
    // subclass's onCreate body uses them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder, so one that already has extras keeps them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application isn't a GeneratedComponentManagerHolder, because onCreate then
    // skipped the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Protected so a subclass can supply its own manager; componentManager() calls it at most once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a call made during injection does nothing.
      injected = true;
      ((AddGiftCardActivity_GeneratedInjector) this.generatedComponent()).injectAddGiftCardActivity(UnsafeCasts.<AddGiftCardActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
