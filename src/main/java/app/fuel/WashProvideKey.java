/*
 * Exposes one public, non-final static string key that any caller can read or overwrite.
 */
package app.fuel;

public abstract class WashProvideKey {
    public static String navTargetKey = "qc.b2";
}
