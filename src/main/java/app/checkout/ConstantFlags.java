/*
 * isEnabled unconditionally returns true; the class has no state.
 */
package app.checkout;

public abstract class ConstantFlags {
    public static boolean isEnabled() {
        return true;
    }
}
