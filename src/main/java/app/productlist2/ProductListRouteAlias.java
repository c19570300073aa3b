/*
 * Holds the same route string as ProductListRoute, also non-final.
 */
package app.productlist2;

public abstract class ProductListRouteAlias {

    public static String ROUTE = "com.seltatix.apps.stock.views.order.menu.productlist.b";
}
