/*
 * Exposes a single switch whose check always returns true and holds no state.
 */
package app.loyalty.ui;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
