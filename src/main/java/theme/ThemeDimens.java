package theme;

/**
 * Theme dimension ids the menu screen reads (values/dimens_menu.xml).
 */
public abstract class ThemeDimens {
  public static int featuredProductSpacing = com.seltatix.apps.stock.R.dimen.featured_product_spacing;
}
