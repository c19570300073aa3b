/*
 * Exposes one public, non-final static string that any code can read or reassign.
 */
package app.fuel;

public abstract class FuelFragmentTag {
    public static String fragmentTag = "com.seltatix.apps.stock.views.fuel.e";
}
