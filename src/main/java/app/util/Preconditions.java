/*
 * Argument and state checks: a bare null check, a null check with a caller message, and a state
 * check that formats its message only on failure.
 */
package app.util;

public abstract class Preconditions {
     public static Object requireNonNull(Object obj) {
        // Calling getClass on null throws NullPointerException without a custom message.
        obj.getClass();
        return obj;
    }

     public static Object requireNonNullWithMessage(Object obj, String msg) {
        if (obj == null) {
            throw new NullPointerException(msg);
        }
        return obj;
    }

     public static void checkState(boolean value, String errorMessageFormat, Object... errorArgs) {
        if (!value) {
            throw new IllegalStateException(String.format(errorMessageFormat, errorArgs));
        }
    }
}
