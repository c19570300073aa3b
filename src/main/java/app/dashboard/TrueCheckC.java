/*
 * Static check whose isEnabled returns true on every call, unconditionally.
 */
package app.dashboard;

public abstract class TrueCheckC {
    public static boolean isEnabled() {
        return true;
    }
}
