/*
 * Reports a feature switch that is hard-wired on, because isEnabled returns true on every call.
 */
package app.delivery;

public abstract class DeliveryFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
