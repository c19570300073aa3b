/*
 * Holds six non-final static int ids for theme colors, stored as raw resource identifier numbers.
 */
package app.ui.resources;

public abstract class ColorResources
{
  public static int colorPrimary=2131100803;
  public static int colorSecondary=2131100804;
  public static int colorAccent=2131100805;
  public static int colorBackground=2131100806;
  public static int colorSurface=2131100807;
  public static int colorText=2131100808;
}
