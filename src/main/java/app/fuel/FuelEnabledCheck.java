/*
 * Static check whose isEnabled method always returns true and keeps no state.
 */
package app.fuel;

public abstract class FuelEnabledCheck {
    public static boolean isEnabled() {
        return true;
    }
}
