package app.resources2;

import com.seltatix.apps.stock.DrabeLioApplication;

/**
 * Injects the members of the application.
 */
public interface ApplicationInjector {
    /**
     * Called by InjectedActivity.injectOnce, at most once per instance.
     */
    void inject(DrabeLioApplication application);
}
