/*
 * Returns its argument unchanged, for use as an identity function.
 */
package app.util;

public abstract class Identities {
     public static Object identity(Object obj) {
        return obj;
    }
}
