/*
 * Holds five non-final static int ids for dimensions, named dimenSmall through dimenXXLarge.
 */
package app.ui.resources;

public abstract class DimenResources
{
  public static int dimenSmall= 2131165274;
  public static int dimenMedium= 2131165275;
  public static int dimenLarge= 2131165400;
  public static int dimenXLarge= 2131165408;
  public static int dimenXXLarge= 2131166012;
}
