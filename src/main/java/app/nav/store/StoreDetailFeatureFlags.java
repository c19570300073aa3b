/*
 * Reports a hard-wired switch, because isEnabled returns true on every call.
 */
package app.nav.store;

public abstract class StoreDetailFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
