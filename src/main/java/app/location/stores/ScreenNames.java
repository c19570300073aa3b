/*
 * Holds one mutable class-name string, equal to FragmentNames.fragmentClassName.
 */
package app.location.stores;

public abstract class ScreenNames {
    public static String screenClassName = "gg.e1";
}
