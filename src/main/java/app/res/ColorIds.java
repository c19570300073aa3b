/*
 * Maps readable names to color resource ids for Java callers, most of them read from the app R
 * class and some given as integer literals. Every field is a public static non-final int, so any
 * caller can reassign it and later readers see the new value. Several names share one underlying
 * color, such as error and expiredText, letting different screens refer to the same resource under
 * their own names.
 */
package app.res;

public abstract class ColorIds {
    // wash product cards (app.wash.ui.WashProductViewHolder, values/colors_fuelwash.xml)
  public static int primary=com.seltatix.apps.stock.R.color.wash_primary;
  /**
   * black and the two wash backgrounds come from R, so a renamed resource breaks the build here
   * instead of failing at run time.
   */
  public static int black=com.seltatix.apps.stock.R.color.wash_black;
  public static int washCardBackground=com.seltatix.apps.stock.R.color.wash_card_background;
  public static int boostWashBackground=com.seltatix.apps.stock.R.color.wash_boost_background;
  /**
   * colorRes01 through colorRes20 are literals, not R lookups, so they are not updated when the
   * resource table is regenerated and a stale value fails only at run time.
   */
  public static int colorRes01=0x7f060020;
  public static int colorRes02=0x7f06002e;
  public static int colorRes03=0x7f06002f;
  public static int colorRes04=0x7f060032;
  public static int colorRes05=0x7f060052;
  public static int colorRes06=0x7f060053;
  public static int colorRes07=0x7f060054;
  public static int colorRes08=0x7f060055;
  public static int colorRes09=0x7f06008b;
  public static int colorRes10=0x7f06008e;
  public static int colorRes11=0x7f06008f;
  public static int colorRes12=0x7f060094;
  public static int colorRes13=0x7f0600d6;
  public static int colorRes14=0x7f0600d9;
  public static int colorRes15=0x7f0600e2;
  public static int colorRes16=0x7f060482;
  public static int colorRes17=0x7f0604c5;
  public static int colorRes18=0x7f0604c8;
  public static int colorRes19=0x7f060662;
  public static int colorRes20=0x7f060675;
    // sign-in, sign-up, age verification and app review screens
  public static int blurOverlay=com.seltatix.apps.stock.R.color.blur_overlay;
    public static int highlightText = com.seltatix.apps.stock.R.color.tip_highlight_text;
    /**
     * card_normal_card, warning and card_expired_card name the same resources as cardBackground,
     * expiringSoonText and expiredBackground below; editing the resource changes both names, while
     * reassigning one field leaves the other unchanged.
     */
    public static int card_normal_card = com.seltatix.apps.stock.R.color.card_normal_card;
    public static int warning = com.seltatix.apps.stock.R.color.card_warning;
    public static int card_expired_card = com.seltatix.apps.stock.R.color.card_expired_card;
    public static int defaultText = com.seltatix.apps.stock.R.color.tip_default_text;
  /**
   * colorRes21 and colorRes22 are literals like colorRes01 to colorRes20.
   */
  public static int colorRes21=0x7f060683;
  public static int colorRes22=0x7f0606a2;
  /**
   * DrawableIds.dialogBackground reads this same R.color value.
   */
  public static int dialogBackground=com.seltatix.apps.stock.R.color.dialogBackground;
  public static int favoriteIconTint=com.seltatix.apps.stock.R.color.favorite_icon_tint;
  public static int nonFavoriteIconTint=com.seltatix.apps.stock.R.color.non_favorite_icon_tint;
  /**
   * favoriteTint and favoriteTintSelected resolve to the same favorite_tint resource.
   */
  public static int favoriteTint=com.seltatix.apps.stock.R.color.favorite_tint;
  public static int hoursLabelText=com.seltatix.apps.stock.R.color.hours_label_text;
  public static int openLabelText=com.seltatix.apps.stock.R.color.open_label_text;
  // payment methods list and card rows
  public static int refreshIndicator=com.seltatix.apps.stock.R.color.refresh_indicator;
  /**
   * error and expiredText both resolve to error_text.
   */
  public static int error=com.seltatix.apps.stock.R.color.error_text;
  public static int textDefault=com.seltatix.apps.stock.R.color.text_default;
  // product page modifier rows and category banner (values/colors_menu.xml)
  public static int enabledText=com.seltatix.apps.stock.R.color.modifier_enabled_text;
  public static int disabledText=com.seltatix.apps.stock.R.color.modifier_disabled_text;
  public static int banner_selected_text=com.seltatix.apps.stock.R.color.modifier_banner_selected_text;
  public static int banner_default_text=com.seltatix.apps.stock.R.color.modifier_banner_default_text;
  public static int banner_selected_background=com.seltatix.apps.stock.R.color.modifier_banner_selected_background;
  public static int banner_default_background=com.seltatix.apps.stock.R.color.modifier_banner_default_background;
  /**
   * tintColor reads the age-verification tint rather than a modifier color.
   */
  public static int tintColor=com.seltatix.apps.stock.R.color.age_verification_tint;
  // rewards filter tabs (views/rewards/RewardFilterAdapter, values/colors_rewards.xml)
  public static int orange=com.seltatix.apps.stock.R.color.rewards_filter_selected;
  /**
   * orange and pointsHighlight resolve to the same rewards_filter_selected resource, and white
   * resolves to rewards_filter_text, so these field names do not fix the actual color.
   */
  public static int white=com.seltatix.apps.stock.R.color.rewards_filter_text;
  public static int pointsHighlight=com.seltatix.apps.stock.R.color.rewards_filter_selected;
  // checkout payment list rows (CreditCardListAdapter)
  public static int expiredText=com.seltatix.apps.stock.R.color.error_text;
  public static int expiredBackground=com.seltatix.apps.stock.R.color.card_expired_card;
  public static int expiringSoonText=com.seltatix.apps.stock.R.color.card_warning;
  public static int cardBackground=com.seltatix.apps.stock.R.color.card_normal_card;
  public static int favoriteTintSelected=com.seltatix.apps.stock.R.color.favorite_tint;
  /**
   * favoriteTintDefault is a separate resource from favoriteTintSelected, so the two states can
   * differ.
   */
  public static int favoriteTintDefault=com.seltatix.apps.stock.R.color.favorite_tint_default;
  public static int highlight=com.seltatix.apps.stock.R.color.wash_reward_highlight;
}
