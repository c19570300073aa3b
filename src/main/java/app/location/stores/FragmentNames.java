/*
 * Holds one mutable class-name string, equal to ScreenNames.screenClassName.
 */
package app.location.stores;

public abstract class FragmentNames {
    public static String fragmentClassName = "gg.e1";
}
