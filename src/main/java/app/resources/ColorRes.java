/*
 * Two public, mutable static int resource identifiers that any caller can read or reassign.
 */
package app.resources;

public abstract class ColorRes {
    public static int colorPrimaryId = 2131099673;
    public static int stringDefaultId = 2131100908;
}
