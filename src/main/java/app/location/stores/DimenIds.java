/*
 * Holds dimension resource ids as mutable public statics: four letter-named fields with literal
 * values and four store-list fields read from the app R.dimen class when this class loads.
 */
package app.location.stores;

public abstract class DimenIds {
    public static int dimenA = 2131165415;
    public static int dimenB = 2131165417;
    public static int dimenC = 2131165418;
    public static int dimenD = 2131165419;
    public static int mapHeight = com.seltatix.apps.stock.R.dimen.store_map_height;
    public static int bottomSpacing = com.seltatix.apps.stock.R.dimen.store_list_bottom_spacing;
    public static int horizontalSpacing = com.seltatix.apps.stock.R.dimen.store_list_horizontal_spacing;
    public static int topSpacing = com.seltatix.apps.stock.R.dimen.store_list_top_spacing;
}
