/*
 * Names style ids for Java callers: six integer literals mixed with R.style lookups for discount
 * highlights, a progress dialog, store-hours day text, an invite highlight and bold body text.
 */
package app.res;

public abstract class StyleIds {
  public static int styleRes01=0x7f150149;
  public static int styleRes02=0x7f150154;
  public static int styleRes03=0x7f150164;
  public static int styleRes04=0x7f150167;
  public static int styleRes05=0x7f150168;
    public static int discountHighlight = com.seltatix.apps.stock.R.style.DiscountHighlight;
    public static int discountHighlightGreen = com.seltatix.apps.stock.R.style.DiscountHighlight_Green;
    // sign-in, sign-up, age verification and app review screens
  public static int progressDialog=com.seltatix.apps.stock.R.style.ProgressDialog;
  /**
   * styleRes06 continues the literal run after styleRes05, split from it by R-backed fields.
   */
  public static int styleRes06=0x7f150169;
  /**
   * Current-day and ordinary day text use separate styles, so the current day can look different.
   */
  public static int currentDayTextAppearance=com.seltatix.apps.stock.R.style.StoreHours_CurrentDay;
  public static int dayTextAppearance=com.seltatix.apps.stock.R.style.StoreHours_Day;
  public static int highlightTextAppearance=com.seltatix.apps.stock.R.style.InviteFriends_Highlight;
    // fuel screens
  public static int Body_Bold=com.seltatix.apps.stock.R.style.Body_Bold;
}
