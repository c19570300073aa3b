/*
 * Holds layout resource ids: eleven letter-named literal fields, A through K, with consecutive
 * values, and eleven named fields read from the app R.layout class.
 */
package app.location.stores;

import com.seltatix.apps.stock.R;

/**
 * Every field is public, static and mutable, so each is read at run time and any code can reassign
 * it.
 */
public abstract class LayoutIds {
    public static int layoutA = 2131558615;
    public static int layoutB = 2131558616;
    public static int layoutC = 2131558617;
    public static int layoutD = 2131558618;
    public static int layoutE = 2131558619;
    public static int layoutF = 2131558620;
    public static int layoutG = 2131558621;
    public static int layoutH = 2131558622;
    public static int layoutI = 2131558623;
    public static int layoutJ = 2131558624;
    public static int layoutK = 2131558625;

    // Named members the view bindings read, valued from the app R class.
    public static int checkableItem = R.layout.checkable_item;
    public static int imageTextItem = R.layout.image_text_item;
    public static int includedRow = R.layout.included_row;
    public static int linearTextImage = R.layout.linear_text_image;
    public static int recyclerButton = R.layout.recycler_button;
    public static int recyclerList = R.layout.recycler_list;
    public static int searchResults = R.layout.search_results;
    public static int textItem = R.layout.text_item;
    /**
     * Shares its name with IdIds.emptyState, which holds a view id; the two values come from
     * different R classes.
     */
    public static int emptyState = R.layout.empty_state;
    public static int homeScreen = R.layout.home_screen;
    public static int locationCard = R.layout.location_card;
}
