package theme;

/**
 * Theme colour ids the menu screen reads (values/colors_menu.xml).
 */
public abstract class ThemeColors {
  public static int videoBackground = com.seltatix.apps.stock.R.color.menu_video_background;
}
