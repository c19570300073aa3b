/*
 * Holds dimension ids: one read from the R class and one integer literal.
 */
package app.res;

public abstract class DimenIds {
    // dashboard home featured products (views/dashboard/DashboardHomeFragment)
    public static int featuredProductSpacing = com.seltatix.apps.stock.R.dimen.featured_product_spacing;
  public static int dimenRes01=0x7f07027d;
}
