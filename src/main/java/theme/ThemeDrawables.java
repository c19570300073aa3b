package theme;

/**
 * Drawable ids of the app theme the order-details views read.
 */
public abstract class ThemeDrawables {
    // collapsed order summary's arrow (widgets/CollapsedOrderDetailsView)
    public static int arrowIcon = com.seltatix.apps.stock.R.drawable.ic_arrow_up;
    // a car wash's card on the pay-at-pump screen (carwash/list/CarWashViewHolder)
    public static int cardBackground = com.seltatix.apps.stock.R.drawable.fuel_wash_card;
}
