/*
 * Application base that gives ApplicationComponentManager a supplier building the FuelStore
 * component around this application, then injects its own fields from that component.
 * generatedComponent and componentManager both reach the one manager created with the instance.
 * injectOnce casts the component to ApplicationInjector and this object to DrabeLioApplication.
 * The component must implement that interface and the runtime object must be a
 * DrabeLioApplication, or a ClassCastException follows.
 */
package app.resources2;

import android.app.Application;

import com.seltatix.apps.stock.DrabeLioApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base application class that builds the application component and injects itself once on creation.
 */
public abstract class InjectedActivity extends Application implements GeneratedComponentManagerHolder {

    private boolean injected = false;

    private final ApplicationComponentManager
            component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return FuelStore
                    .builder()
                    .applicationContextModule(new ApplicationContextModule(InjectedActivity.this))
                    .build();
        }
    });

    public final ApplicationComponentManager componentManager() {
        return component;
    }

    /**
     * Injects the application's fields, only on the first call.
     */
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before inject runs. A nested call during injection therefore returns
            // at once, and an inject that throws is not tried again.
            injected = true;
            ApplicationInjector injector = (ApplicationInjector) generatedComponent();
            DrabeLioApplication app = UnsafeCasts.unsafeCast(this);
            injector.inject(app);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the fields are set by the time
        // Application.onCreate and any later code run.
        injectOnce();
        super.onCreate();
    }
}
