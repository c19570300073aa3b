/*
 * Holds drawable resource identifiers; ToolbarActivity sets navigationIcon on the toolbar when
 * showsNavigationIcon returns true.
 */
package app.attrs;

public abstract class DrawableRes {
    public static int navigationIcon = 2131231098;
    public static int placeholderIcon = 2131231396;

}
