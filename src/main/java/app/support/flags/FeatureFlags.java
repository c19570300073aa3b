/*
 * Feature check hard-wired to return true on every call.
 */
package app.support.flags;

public abstract class FeatureFlags {
    public static boolean isFeatureEnabled() {
        return true;
    }
}
