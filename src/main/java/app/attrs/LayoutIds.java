/*
 * Holds two layout resource identifiers as reassignable static ints.
 */
package app.attrs;

public abstract class LayoutIds {
    public static int toolbarLayout = 2131558506;
    public static int fragmentLayout = 2131558507;

}
