/*
 * Toggle check hard-wired to return true on every call.
 */
package app.order2;

public abstract class ToggleFlags {
    public static boolean isToggleEnabled() {
        return true;
    }
}
