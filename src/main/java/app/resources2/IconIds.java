package app.resources2;

/**
 * Icons of the store hours panel: the arrow shown while it is expanded or collapsed.
 */
public abstract class IconIds {
    public static int expandedIcon = com.seltatix.apps.stock.R.drawable.ic_arrow_up;
    public static int collapsedIcon = com.seltatix.apps.stock.R.drawable.ic_arrow_down;
}
