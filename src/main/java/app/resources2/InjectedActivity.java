package app.resources2;

import com.seltatix.apps.stock.DrabeLioApplication;

/**
 * Base application class that builds the application component and injects itself once on creation.
 */
public abstract class InjectedActivity extends n1.b_2 implements hi.c_2 {

    /**
     * Per instance, so each new application object injects again.
     */
    private boolean injected = false;

    private final fi.d_2
            component = new fi.d_2(new fi.e_2() {
        @Override
        public Object get() {
            return FuelStore
                    .builder()
                    .applicationContextModule(new gi.a_2(InjectedActivity.this))
                    .build();
        }
    });

    public final fi.d_2 a() {
        return component;
    }

    /**
     * Injects the application's fields, only on the first call.
     */
    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so if inject throws, a later call does not retry.
            injected = true;
            // Throws ClassCastException unless the component implements ApplicationInjector.
            ApplicationInjector injector = (ApplicationInjector) o();
            DrabeLioApplication app = hi.e_2.a(this);
            injector.inject(app);
        }
    }

    @Override
    public final Object o() {
        return a().o();
    }

    @Override
    public void onCreate() {
        // Fields are injected before super.onCreate runs.
        injectOnce();
        super.onCreate();
    }
}
