/*
 * Holds colour resource identifiers as reassignable ints; ToolbarActivity uses colorIconTint and
 * colorTitleText as its default title colours.
 */
package app.attrs;

public abstract class ColorRes {

    public static int colorAccent = 2131099760;
    public static int colorIconTint = 2131099777;
    public static int colorTitleText = 2131099778;


}
