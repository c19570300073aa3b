/*
 * Holds the product list route string in a non-final static field.
 */
package app.productlist2;

public abstract class ProductListRoute {

    public static String ROUTE = "com.seltatix.apps.stock.views.order.menu.productlist.b";
}
