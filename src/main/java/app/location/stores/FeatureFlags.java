/*
 * isEnabled() always returns true, so any branch it guards always runs.
 */
package app.location.stores;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
