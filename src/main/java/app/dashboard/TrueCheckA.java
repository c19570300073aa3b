/*
 * Static check whose isEnabled returns true on every call, unconditionally.
 */
package app.dashboard;

public abstract class TrueCheckA {
    public static boolean isEnabled() {
        return true;
    }
}
