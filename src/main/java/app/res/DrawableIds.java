/*
 * Maps names to drawable resource ids for Java callers. The drawableRes and drawableResExtra
 * fields are integer literals, while the notification, navigation, store_, favorite and
 * location-pin icons are read from the app R class. All fields are public static non-final ints,
 * so a reassignment is seen by every later reader. One field, dialogBackground, holds an R.color
 * id rather than an R.drawable id, the same value as ColorIds.dialogBackground.
 */
package app.res;

public abstract class DrawableIds {
  /**
   * drawableRes01 to drawableRes26 are literals whose values rise with the field number; a literal
   * that no longer matches a resource is caught only at run time.
   */
  public static int drawableRes01=0x7f08009f;
  public static int drawableRes02=0x7f08011e;
  public static int drawableRes03=0x7f08011f;
  public static int drawableRes04=0x7f080120;
  public static int drawableRes05=0x7f080121;
  public static int drawableRes06=0x7f080122;
  public static int drawableRes07=0x7f080123;
  public static int drawableRes08=0x7f080124;
  public static int drawableRes09=0x7f080125;
  public static int drawableRes10=0x7f080126;
  public static int drawableRes11=0x7f080127;
  public static int drawableRes12=0x7f080128;
  public static int drawableRes13=0x7f080129;
  public static int drawableRes14=0x7f08012a;
  public static int drawableRes15=0x7f08012b;
  public static int drawableRes16=0x7f08012c;
  public static int drawableRes17=0x7f08012d;
  public static int drawableRes18=0x7f080134;
  public static int drawableRes19=0x7f080177;
  public static int drawableRes20=0x7f08018b;
  public static int drawableRes21=0x7f080192;
  public static int drawableRes22=0x7f080193;
  public static int drawableRes23=0x7f0801a2;
  public static int drawableRes24=0x7f0801ae;
  public static int drawableRes25=0x7f0801b3;
  public static int drawableRes26=0x7f0801b5;
  /**
   * drawableResExtra01 to drawableResExtra06 continue the ascending literals, split in two by
   * navigationBackIcon.
   */
  public static int drawableResExtra01=0x7f080284;
  public static int drawableResExtra02=0x7f080287;
  public static int drawableResExtra03=0x7f080288;
    // sign-in, sign-up, age verification and app review screens
  public static int navigationBackIcon=com.seltatix.apps.stock.R.drawable.ic_navigation_back;
  public static int drawableResExtra04=0x7f08028d;
  public static int drawableResExtra05=0x7f080293;
  public static int drawableResExtra06=0x7f080295;
  /**
   * Fields from here on read R.drawable, so renaming or removing one of those resources fails
   * compilation here.
   */
  public static int notificationIcon=com.seltatix.apps.stock.R.drawable.ic_notification;
  public static int airIcon=com.seltatix.apps.stock.R.drawable.store_air_icon;
  public static int alternateCarWashIcon=com.seltatix.apps.stock.R.drawable.store_alternate_car_wash_icon;
  public static int beerWineIcon=com.seltatix.apps.stock.R.drawable.store_beer_wine_icon;
  public static int carWashIcon=com.seltatix.apps.stock.R.drawable.store_car_wash_icon;
  public static int closedLabelBackground=com.seltatix.apps.stock.R.drawable.store_closed_label_background;
  public static int dieselIcon=com.seltatix.apps.stock.R.drawable.store_diesel_icon;
  public static int ebtIcon=com.seltatix.apps.stock.R.drawable.store_ebt_icon;
  public static int evChargingIcon=com.seltatix.apps.stock.R.drawable.store_ev_charging_icon;
  /**
   * favoriteFilled, favoriteIcon, favoriteOutline and nonFavoriteIcon are four distinct drawables.
   */
  public static int favoriteFilled=com.seltatix.apps.stock.R.drawable.store_favorite_filled;
  public static int favoriteIcon=com.seltatix.apps.stock.R.drawable.store_favorite_icon;
  public static int favoriteOutline=com.seltatix.apps.stock.R.drawable.store_favorite_outline;
  public static int foodIcon=com.seltatix.apps.stock.R.drawable.store_food_icon;
  public static int gasIcon=com.seltatix.apps.stock.R.drawable.store_gas_icon;
  public static int keroseneIcon=com.seltatix.apps.stock.R.drawable.store_kerosene_icon;
  public static int lotteryIcon=com.seltatix.apps.stock.R.drawable.store_lottery_icon;
  public static int nonFavoriteIcon=com.seltatix.apps.stock.R.drawable.store_non_favorite_icon;
  public static int openLabelBackground=com.seltatix.apps.stock.R.drawable.store_open_label_background;
  public static int paymentIcon=com.seltatix.apps.stock.R.drawable.store_payment_icon;
  public static int propaneIcon=com.seltatix.apps.stock.R.drawable.store_propane_icon;
  public static int restroomIcon=com.seltatix.apps.stock.R.drawable.store_restroom_icon;
  public static int seatingIcon=com.seltatix.apps.stock.R.drawable.store_seating_icon;
  public static int vacuumIcon=com.seltatix.apps.stock.R.drawable.store_vacuum_icon;
  /**
   * These ic_ fields reuse the resource name as the field name.
   */
  public static int ic_location_pin=com.seltatix.apps.stock.R.drawable.ic_location_pin;
  public static int ic_location_pin_disabled=com.seltatix.apps.stock.R.drawable.ic_location_pin_disabled;
  public static int ic_empty_state=com.seltatix.apps.stock.R.drawable.ic_empty_state;
  /**
   * ic_favorite_9 and ic_unfavorite_9 are separate from the store_favorite drawables above.
   */
  public static int ic_favorite_9=com.seltatix.apps.stock.R.drawable.ic_favorite_9;
  public static int ic_unfavorite_9=com.seltatix.apps.stock.R.drawable.ic_unfavorite_9;
  public static int ic_pickup_side=com.seltatix.apps.stock.R.drawable.ic_pickup_side;
  /**
   * Reads R.color, not R.drawable, giving the same id as ColorIds.dialogBackground.
   */
  public static int dialogBackground=com.seltatix.apps.stock.R.color.dialogBackground;
}
