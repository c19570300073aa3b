/*
 * isActive() always returns true; no state or input changes the result.
 */
package app.location.stores;

public abstract class Flags {

    public static boolean isActive() {
        return true;
    }
}
