/*
 * Holds two integer literals and a font id, highlightTypeface, from R.font.
 */
package app.res;

public abstract class IntegerIds {
  public static int integerRes01=0x7f090000;
  public static int integerRes02=0x7f090006;
  public static int highlightTypeface=com.seltatix.apps.stock.R.font.primary_font;
}
