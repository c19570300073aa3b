/*
 * Holds one mutable public static string tag, routeTag, matching ownerTag.
 */
package app.basket7;

public abstract class RouteConstants {

    public static String routeTag = "od.x0";
}
