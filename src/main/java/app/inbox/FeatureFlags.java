/*
 * isAvailable returns true unconditionally, so any check on it always passes.
 */
package app.inbox;

public abstract class FeatureFlags {
    public static boolean isAvailable() {
        return true;
    }

}
