package app;

/**
 * App string ids the menu screen reads (values/strings_menu.xml).
 */
public abstract class AppStrings {
  public static int menuTitle = com.seltatix.apps.stock.R.string.menu_title;
}
