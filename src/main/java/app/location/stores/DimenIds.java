package app.location.stores;

/**
 * Public static and not final, so any code can reassign these values.
 */
public abstract class DimenIds {
    public static int dimenA = 2131165415;
    public static int dimenB = 2131165417;
    public static int dimenC = 2131165418;
    public static int dimenD = 2131165419;
    public static int mapHeight = com.seltatix.apps.stock.R.dimen.store_map_height;
}
