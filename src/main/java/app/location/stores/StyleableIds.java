/*
 * Holds styleable attribute data: a literal attribute array with count and index fields, and the
 * ShowHideMapToggle array with its two attribute indexes from the app R class.
 */
package app.location.stores;

public abstract class StyleableIds {
    public static int[] attrIds = {2130969267, 2130969456};
    public static int styleableCount = 1;
    public static int styleableIndex = 0;
    public static int[] ShowHideMapToggle = com.seltatix.apps.stock.R.styleable.ShowHideMapToggle;
    public static int ShowHideMapToggle_target_view_id = com.seltatix.apps.stock.R.styleable.ShowHideMapToggle_target_view_id;
    public static int ShowHideMapToggle_auto_bind = com.seltatix.apps.stock.R.styleable.ShowHideMapToggle_auto_bind;
}
