/*
 * Holds one mutable public static string tag, ownerTag.
 */
package app.basket7;

public abstract class NavigationConstants {

    public static String ownerTag = "od.x0";
}
