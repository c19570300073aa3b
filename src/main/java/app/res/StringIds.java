/*
 * Names string ids: five integer literals plus three R lookups, for a category title format and
 * two content descriptions.
 */
package app.res;

public abstract class StringIds {
  /**
   * stringRes01 to stringRes03 are consecutive literals; stringRes04 and stringRes05 follow below.
   */
  public static int stringRes01=0x7f1403ff;
  public static int stringRes02=0x7f140400;
  public static int stringRes03=0x7f140401;
  // product list title (values/strings_menu.xml)
  public static int categoryTitleFormat=com.seltatix.apps.stock.R.string.category_title_format;
    // sign-in, sign-up, age verification and app review screens
  public static int navigationContentDescription=com.seltatix.apps.stock.R.string.navigation_back_description;
  public static int closeContentDescriptionFormat=com.seltatix.apps.stock.R.string.complete_profile_close_description;
  public static int stringRes04=0x7f14057d;
  public static int stringRes05=0x7f140670;
}
