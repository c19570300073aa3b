package app;

/**
 * App colour ids the menu screen reads (values/colors_menu.xml).
 */
public abstract class AppColors {
  public static int videoPlayingBackground = com.seltatix.apps.stock.R.color.menu_video_playing_background;
}
