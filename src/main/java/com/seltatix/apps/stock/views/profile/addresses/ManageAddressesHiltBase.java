/*
 * Connects the manage-addresses activity to Hilt injection. The constructor registers a
 * context-available callback, and that callback's inject() call casts the component to
 * ManageAddressesListener and passes it this activity as a ManageAddressesActivity. The component
 * comes from an ActivityComponentManager that is built lazily under a lock and shared by every
 * later call. After super.onCreate, the manager's SavedStateHandleHolder is kept in a field so
 * that onDestroy can clear it.
 */
package com.seltatix.apps.stock.views.profile.addresses;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.address.ManageAddressesListener;
import app.toolbar.BaseToolbarActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManageAddressesHiltBase extends BaseToolbarActivity implements
        GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked read in componentManager() sees a fully built manager on
     * any thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the listener call, so a repeated context callback never injects twice, even if
     * the first call threw.
     */
    private boolean injected = false;

    /**
     * Stays null unless the application is a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    private SavedStateHandleHolder retainedLifecycle;

    ManageAddressesHiltBase() {
        registerInjector();
    }

    private void registerInjector() {
        // Inject as soon as the activity has a context.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void injectIfNeeded() {
        // Hands the default creation extras to the saved-state holder while it still needs them.
        Application application = getApplication();
        if (application instanceof GeneratedComponentManager) {
            // The holder comes from the same lazily created manager that supplies
            // generatedComponent().
            retainedLifecycle = componentManager().getSavedStateHandleHolder();

            if (retainedLifecycle.isInvalid()) {
                retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ManageAddressesListener manageAddressesListener = (ManageAddressesListener) generatedComponent();
            ManageAddressesActivity manageAddressesActivity = UnsafeCasts.unsafeCast(this);
            manageAddressesListener.onManageAddresses(manageAddressesActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory to Hilt's activity factory helper, which returns
        // the factory used for view models here.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedLifecycle != null) {
            retainedLifecycle.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock so that two threads which both saw null cannot create
                // two managers.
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
