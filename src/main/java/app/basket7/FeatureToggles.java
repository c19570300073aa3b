/*
 * Holds a single static check, isEnabled, that always returns true.
 */
package app.basket7;

public abstract class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
