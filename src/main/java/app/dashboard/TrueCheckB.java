/*
 * Static check whose isEnabled result is fixed at true for every call.
 */
package app.dashboard;

public abstract class TrueCheckB {
    public static boolean isEnabled() {
        return true;
    }
}
