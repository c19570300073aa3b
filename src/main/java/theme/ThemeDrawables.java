package theme;

/**
 * Drawable ids of the app theme the order-details views read.
 */
public abstract class ThemeDrawables {
    // collapsed order summary's arrow (widgets/CollapsedOrderDetailsView)
    public static int arrowIcon = com.seltatix.apps.stock.R.drawable.ic_arrow_up;
}
