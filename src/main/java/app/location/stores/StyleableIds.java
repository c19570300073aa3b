package app.location.stores;

public abstract class StyleableIds {
    /**
     * The array has two entries, and styleableIndex must stay below that length, 2.
     */
    public static int[] attrIds = {2130969267, 2130969456};
    public static int styleableCount = 1;
    public static int styleableIndex = 0;
}
