/*
 * Holds resource ids as static int fields so other code can refer to strings and navigation
 * actions through one class. firstResId and secondResId are literal numbers, while the rest copy
 * values from the app's generated R class when ResourceIds is initialised. None of the fields is
 * final, so any code can reassign them and later readers see the new value. For the same reason
 * they are not constant expressions and cannot serve as switch case labels.
 */
package resources;

public abstract class ResourceIds {
    /**
     * Literal values, not read from R, so they do not follow any change to the generated R ids.
     */
    public static int firstResId = 2131099858;
    public static int secondResId = 2131099859;

    // product page buttons (values/strings_menu.xml)
    public static int locAdd = com.seltatix.apps.stock.R.string.product_add;
    public static int locUpdate = com.seltatix.apps.stock.R.string.product_update;
    public static int locSubmit = com.seltatix.apps.stock.R.string.product_submit;

    // Navigation action ids of the app graph, used by NavGraphDirections.
    public static int actionAccount = com.seltatix.apps.stock.R.id.action_account;
    public static int actionBasket = com.seltatix.apps.stock.R.id.action_basket;
    // toCartAction is the global cancel-order action its callers name (navActionGlobalCancelOrder).
    public static int actionCart = com.seltatix.apps.stock.R.id.nav_action_global_cancel_order;
    public static int actionCheckout = com.seltatix.apps.stock.R.id.action_checkout;
    public static int actionHelp = com.seltatix.apps.stock.R.id.action_help;
    public static int actionHome = com.seltatix.apps.stock.R.id.action_home;
    public static int actionLocation = com.seltatix.apps.stock.R.id.action_location;
    public static int actionMenu = com.seltatix.apps.stock.R.id.action_menu;
    public static int actionOffers = com.seltatix.apps.stock.R.id.action_offers;
    public static int actionPayment = com.seltatix.apps.stock.R.id.action_payment;
    public static int actionProfile = com.seltatix.apps.stock.R.id.action_profile;
    public static int actionRewards = com.seltatix.apps.stock.R.id.action_rewards;
    public static int actionSettings = com.seltatix.apps.stock.R.id.action_settings;
    public static int actionTips = com.seltatix.apps.stock.R.id.action_tips;
    public static int actionWash = com.seltatix.apps.stock.R.id.action_wash;
    /**
     * These fields read R.id entries prefixed nav_action, while those above, apart from
     * actionCart, read entries prefixed action_.
     */
    public static int navActionGlobalChangeBasketStore = com.seltatix.apps.stock.R.id.nav_action_global_change_basket_store;
    public static int navActionGlobalChangeBasketTime = com.seltatix.apps.stock.R.id.nav_action_global_change_basket_time;
    public static int navActionGlobalChangeToDelivery = com.seltatix.apps.stock.R.id.nav_action_global_change_to_delivery;
    public static int navActionGlobalDashboardFuel = com.seltatix.apps.stock.R.id.nav_action_global_dashboard_fuel;
    public static int navActionGlobalDashboardWash = com.seltatix.apps.stock.R.id.nav_action_global_dashboard_wash;
    public static int navActionGlobalStartOrder = com.seltatix.apps.stock.R.id.nav_action_global_start_order;
    public static int navActionGlobalStoreDetails = com.seltatix.apps.stock.R.id.nav_action_global_store_details;
    public static int navActionOrders = com.seltatix.apps.stock.R.id.nav_action_orders;
    public static int navActionScanInStore = com.seltatix.apps.stock.R.id.nav_action_scan_in_store;
}
