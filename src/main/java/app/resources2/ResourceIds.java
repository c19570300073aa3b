/*
 * Holds resource ids in public static int fields, so other code can reach a view, navigation
 * destination, navigation action or string by field name instead of naming the R class itself.
 * Most fields copy an entry from the imported R class, mostly R.id and a few R.string, when
 * ResourceIds is first initialized. One long run of id_ fields holds hexadecimal literals written
 * directly in the source. Many names share one R entry, so different callers can refer to the same
 * view or action under different names. The class is abstract and declares no methods; its only
 * state is these statics, and because none of them is final, any code can reassign them.
 */
package app.resources2;

import com.seltatix.apps.stock.R;

/** Resource ids, each field named after its value. */
public abstract class ResourceIds {
    // fuel navigation (app.fuel.FuelNavigationActions, values/ids_payfuel.xml)
    public static int actionNavFuelGuestToNavFuelProgram = R.id.action_nav_fuel_guest_to_nav_fuel_program;
    // dashboard navigation (app.dashboard.NavEventHandler, values/ids_dashboard.xml)
    public static int navHostFragment = R.id.navHostFragment;
    /**
     * Start destination of the order flow, read from the nav_order_home entry. No other field in
     * the class copies nav_order_home, so this name is the only way to reach that destination
     * here.
     */
    public static int startOrderDestination = R.id.nav_order_home;
    /**
     * Holds the same R entry as navHome, but the two are separate static fields, each with its own
     * initializer. If code reassigns this one, navHome still holds nav_dashboard_home, and the
     * reverse is also true. Code that picks a destination from dashboard state reads this field,
     * so change it and navHome together if both should stay in step.
     */
    public static int dashboardStateHDestination = R.id.nav_dashboard_home;
    /**
     * Holds the same value as navRewards, namely nav_rewards_home. Keep this in mind when
     * comparing ids: a check against either field matches the rewards home destination.
     */
    public static int dashboardStateGDestination = R.id.nav_rewards_home;
    /**
     * The only field that reads nav_checkout as a destination. The other paths to checkout in this
     * class are action ids instead: the change-time action, the curbside-vehicle action and the
     * change-store third step.
     */
    public static int dashboardStateEDestination = R.id.nav_checkout;
    // destinations and actions of the navigation graph (res/xml/nav_graph.xml)
    public static int navHome = R.id.nav_dashboard_home;
    /**
     * Its value matches dashboardStateGDestination. Both are destination ids, not action ids.
     */
    public static int navRewards = R.id.nav_rewards_home;
    /**
     * navWash and washDestination both copy nav_wash_home. Either name can be used, but they are
     * two fields: updating one does not update the other.
     */
    public static int navWash = R.id.nav_wash_home;
    public static int washDestination = R.id.nav_wash_home;
    /**
     * Fuel destination id. The only fuel action in the class, actionNavFuelGuestToNavFuelProgram,
     * moves between screens inside the fuel flow. It does not target this entry.
     */
    public static int navFuel = R.id.nav_fuel;
    /**
     * Holds the nav_check_in destination. The actions actionOfferDetailToCheckIn and
     * nav_action_reward_detail_to_check_in both arrive here, and actionToRewardsStore leaves from
     * here.
     */
    public static int scanInStore = R.id.nav_check_in;
    /**
     * Main menu destination. actionNavMenuToNavAddProduct and actionNavMenuToNavProductList both
     * start here. The second of these ends at the destination held by menuAlternateDestinationId.
     */
    public static int menuDestinationId = R.id.nav_menu;
    /**
     * Holds nav_product_list. This is the target of actionNavMenuToNavProductList and the source
     * of actionNavProductListToNavAddProduct, so product list is a step between menu and add
     * product.
     */
    public static int menuAlternateDestinationId = R.id.nav_product_list;
    /**
     * The value is the change-time screen's action whose target is checkout, so navigating with it
     * always arrives at checkout. It never goes to an arbitrary earlier screen.
     */
    public static int actionBackToPrevious = R.id.action_nav_change_time_to_nav_checkout;
    /**
     * Together with checkoutAction this forms a two-step path: the change-time screen opens the
     * curbside vehicle modal, and the modal's own action then leads to checkout.
     */
    public static int actionToCurbsideVehicleModal = R.id.action_nav_change_time_to_nav_curbside_vehicle_modal;
    /**
     * First of three change-store actions, in name order menu, basket, checkout. Each of the three
     * holds a different target, so swapping their initializers would change where each step lands.
     */
    public static int firstStep = R.id.action_nav_change_store_to_nav_menu;
    /**
     * Change-store action whose target is the basket.
     */
    public static int secondStep = R.id.action_nav_change_store_to_nav_basket;
    /**
     * Change-store action whose target is checkout. It shares that target with nav_checkout and
     * with actionBackToPrevious, but the source screen differs.
     */
    public static int thirdStep = R.id.action_nav_change_store_to_nav_checkout;
    /**
     * Leaves the curbside vehicle modal for checkout. This completes the path begun by
     * actionToCurbsideVehicleModal.
     */
    public static int checkoutAction = R.id.action_nav_curbside_vehicle_modal_to_nav_checkout;
    /**
     * Holds the change-handoff-mode screen's action to the basket, whatever its generic name
     * suggests.
     */
    public static int navigationActionId = R.id.action_nav_change_handoff_mode_to_nav_basket;
    /**
     * Checkout to checkout success. actionNavOrdersToNavCheckoutSuccess reaches the same success
     * destination from the orders screen, so two different actions arrive there.
     */
    public static int actionNavCheckoutToNavCheckoutSuccess = R.id.action_nav_checkout_to_nav_checkout_success;
    /**
     * From the menu to the add-product screen. actionNavProductListToNavAddProduct reaches the
     * same screen from the product list.
     */
    public static int actionNavMenuToNavAddProduct = R.id.action_nav_menu_to_nav_add_product;
    public static int actionNavMenuToNavProductList = R.id.action_nav_menu_to_nav_product_list;
    /**
     * Returns from add favorite to the order screen. Together with
     * action_nav_recent_order_detail_to_nav_add_favorite it forms the chain: recent order detail,
     * then add favorite, then order.
     */
    public static int actionNavAddFavoriteToNavOrder = R.id.action_nav_add_favorite_to_nav_order;
    /**
     * The field name keeps the R entry's snake_case spelling exactly, unlike most fields here. If
     * the resource is renamed, both this field name and its initializer have to change.
     */
    public static int action_nav_recent_order_detail_to_nav_add_favorite = R.id.action_nav_recent_order_detail_to_nav_add_favorite;
    /**
     * Offer detail to check in. It is the last link of the chain rewards home, offers21 plus,
     * offer detail, check in, built from rewardsHomeAction and actionOffers21PlusToOfferDetail.
     */
    public static int actionOfferDetailToCheckIn = R.id.action_nav_offer_detail_to_nav_check_in;
    /**
     * Moves from the offers21 plus screen to offer detail. offerDetailAction reaches the same
     * target directly from rewards home.
     */
    public static int actionOffers21PlusToOfferDetail = R.id.action_nav_offers21_plus_to_nav_offer_detail;
    /**
     * Leaves the check-in destination for the rewards store. rewardsStoreAction reaches the same
     * store from rewards home.
     */
    public static int actionToRewardsStore = R.id.action_nav_check_in_to_nav_rewards_store;
    /**
     * Starts at rewards home, like the three rewards-home fields that follow. Together they fan
     * out to offer detail, reward detail, reward redeem and rewards store.
     */
    public static int offerDetailAction = R.id.action_nav_rewards_home_to_nav_offer_detail;
    public static int rewardDetailAction = R.id.action_nav_rewards_home_to_nav_reward_detail;
    public static int rewardRedeemAction = R.id.action_nav_rewards_home_to_nav_reward_redeem;
    public static int rewardsStoreAction = R.id.action_nav_rewards_home_to_nav_rewards_store;
    /**
     * The source is rewards home and the target is the offers21 plus screen. The field name gives
     * only the source, and the R entry name shows both ends.
     */
    public static int rewardsHomeAction = R.id.action_nav_rewards_home_to_offers21_plus;
    /**
     * The R entry begins nav_action_ where its neighbours begin action_nav_. The field keeps that
     * spelling, so searching for the action_nav_ prefix misses it.
     */
    public static int nav_action_reward_detail_to_check_in = R.id.nav_action_reward_detail_to_check_in;
    /**
     * From reward redeem back to reward detail. Together with rewardDetailAction and the two
     * reward-store actions below, reward detail can be reached from rewards home, redeem and
     * store.
     */
    public static int action_nav_reward_redeem_to_nav_reward_detail = R.id.action_nav_reward_redeem_to_nav_reward_detail;
    /**
     * Reward store to reward detail.
     */
    public static int action_nav_reward_store_to_nav_reward_detail = R.id.action_nav_reward_store_to_nav_reward_detail;
    /**
     * Reward store to reward redeem. Combined with action_nav_reward_redeem_to_nav_reward_detail,
     * this gives a second route from the store to reward detail.
     */
    public static int action_nav_reward_store_to_nav_reward_redeem = R.id.action_nav_reward_store_to_nav_reward_redeem;
    // dashboard home page (DashboardMenuBinding, RewardsDashboardBinding)
    public static int menuRecyclerView = R.id.menuRecyclerView;
    public static int menuTitle = R.id.menuTitle;
    public static int menuHeader = R.id.menuHeader;
    public static int menuSheet = R.id.menuSheet;
    public static int menuFooterText = R.id.menuFooterText;
    /**
     * promoTileSecond and promoTile read two different R entries, so a layout can hold both tiles
     * at once.
     */
    public static int promoTileSecond = R.id.promoTileSecond;
    /**
     * The refresh container around the dashboard menu. refreshLayout and listSwipeRefresh are
     * separate entries, and this field does not alias them.
     */
    public static int menuRefreshLayout = R.id.menuRefreshLayout;
    /**
     * A layout barrier id, not a content view. It positions the views around it rather than
     * showing anything itself.
     */
    public static int menuBarrier = R.id.menuBarrier;
    public static int menuFooter = R.id.menuFooter;
    /**
     * Root id of the dashboard home layout. dashboardTitle and cardInfo come from the same layout
     * group.
     */
    public static int dashboardLayout = R.id.dashboardLayout;
    public static int dashboardTitle = R.id.dashboardTitle;
    public static int cardInfo = R.id.cardInfo;
    public static int bannerContainer = R.id.bannerContainer;
    public static int rewardsBanner = R.id.rewardsBanner;
    /**
     * pointsLabel and pointsValue are a pair of separate ids, so the label text and the numeric
     * value can be set independently.
     */
    public static int pointsLabel = R.id.pointsLabel;
    public static int pointsValue = R.id.pointsValue;
    /**
     * The footer group below. footerContainer and the four footer fields after it are separate
     * from the generic footer, footerLayout and footerText fields further down.
     */
    public static int footerContainer = R.id.footerContainer;
    public static int footerTitle = R.id.footerTitle;
    public static int footerSubtitle = R.id.footerSubtitle;
    public static int footerAmount = R.id.footerAmount;
    public static int footerNote = R.id.footerNote;
    /**
     * actionLabel, actionIcon and actionHint are the three parts of the dashboard action entry,
     * each with its own id.
     */
    public static int actionLabel = R.id.actionLabel;
    public static int actionIcon = R.id.actionIcon;
    public static int actionHint = R.id.actionHint;

    /**
     * Unlike the R-based fields, this value is a literal in the source and is not linked to R. If
     * the generated ids change, this field keeps its old number. If a resource is removed,
     * R.id-based fields stop compiling while this one still compiles. The name repeats the
     * hexadecimal digits of the value, so editing the value means renaming the field to keep the
     * class rule.
     */
    public static int id_7f0a000f = 0x7f0a000f;

    /**
     * The name stays in step with the literal: id_7f0a0032 holds 0x7f0a0032. A search for either
     * the name or the number finds the same line.
     */
    public static int id_7f0a0032 = 0x7f0a0032;

    public static int id_7f0a003e = 0x7f0a003e;

    public static int id_7f0a0048 = 0x7f0a0048;

    public static int id_7f0a0049 = 0x7f0a0049;

    public static int id_7f0a004a = 0x7f0a004a;

    public static int id_7f0a004c = 0x7f0a004c;

    public static int id_7f0a004d = 0x7f0a004d;

    public static int id_7f0a004e = 0x7f0a004e;

    public static int id_7f0a004f = 0x7f0a004f;

    public static int id_7f0a0051 = 0x7f0a0051;

    public static int id_7f0a0052 = 0x7f0a0052;

    public static int id_7f0a0053 = 0x7f0a0053;

    public static int id_7f0a0055 = 0x7f0a0055;

    /**
     * Fields from id_7f0a000f to id_7f0a0087 rise in value in declaration order. After that run
     * the order breaks, so the position of a field in the list does not give its place in numeric
     * order.
     */
    public static int id_7f0a0057 = 0x7f0a0057;

    public static int id_7f0a0058 = 0x7f0a0058;

    public static int id_7f0a005a = 0x7f0a005a;

    public static int id_7f0a005b = 0x7f0a005b;

    public static int id_7f0a005c = 0x7f0a005c;

    public static int id_7f0a005d = 0x7f0a005d;

    public static int id_7f0a005e = 0x7f0a005e;

    public static int id_7f0a0060 = 0x7f0a0060;

    public static int id_7f0a0063 = 0x7f0a0063;

    public static int id_7f0a0066 = 0x7f0a0066;

    public static int id_7f0a0067 = 0x7f0a0067;

    public static int id_7f0a0068 = 0x7f0a0068;

    public static int id_7f0a0069 = 0x7f0a0069;

    public static int id_7f0a006a = 0x7f0a006a;

    public static int id_7f0a006b = 0x7f0a006b;

    public static int id_7f0a006c = 0x7f0a006c;

    public static int id_7f0a006d = 0x7f0a006d;

    public static int id_7f0a006e = 0x7f0a006e;

    public static int id_7f0a006f = 0x7f0a006f;

    public static int id_7f0a0070 = 0x7f0a0070;

    public static int id_7f0a0074 = 0x7f0a0074;

    public static int id_7f0a0075 = 0x7f0a0075;

    public static int id_7f0a0076 = 0x7f0a0076;

    public static int id_7f0a0077 = 0x7f0a0077;

    public static int id_7f0a0078 = 0x7f0a0078;

    public static int id_7f0a0079 = 0x7f0a0079;

    public static int id_7f0a007a = 0x7f0a007a;

    public static int id_7f0a007c = 0x7f0a007c;

    public static int id_7f0a007d = 0x7f0a007d;

    public static int id_7f0a007e = 0x7f0a007e;

    public static int id_7f0a007f = 0x7f0a007f;

    public static int id_7f0a0080 = 0x7f0a0080;

    public static int id_7f0a0081 = 0x7f0a0081;

    public static int id_7f0a0082 = 0x7f0a0082;

    public static int id_7f0a0083 = 0x7f0a0083;

    public static int id_7f0a0084 = 0x7f0a0084;

    public static int id_7f0a0085 = 0x7f0a0085;

    public static int id_7f0a0086 = 0x7f0a0086;

    /**
     * Last field of the opening rising run, at 0x7f0a0087. The next field jumps to 0x7f0a00ef.
     */
    public static int id_7f0a0087 = 0x7f0a0087;

    /**
     * A second rising run starts here, climbing in large steps from 0x7f0a00ef up to 0x7f0a07e0.
     */
    public static int id_7f0a00ef = 0x7f0a00ef;

    public static int id_7f0a0150 = 0x7f0a0150;

    public static int id_7f0a01af = 0x7f0a01af;

    public static int id_7f0a0205 = 0x7f0a0205;

    public static int id_7f0a0267 = 0x7f0a0267;

    public static int id_7f0a02e2 = 0x7f0a02e2;

    public static int id_7f0a032b = 0x7f0a032b;

    public static int id_7f0a0378 = 0x7f0a0378;

    public static int id_7f0a0435 = 0x7f0a0435;

    public static int id_7f0a049b = 0x7f0a049b;

    public static int id_7f0a051c = 0x7f0a051c;

    public static int id_7f0a0599 = 0x7f0a0599;

    public static int id_7f0a05e6 = 0x7f0a05e6;

    public static int id_7f0a0634 = 0x7f0a0634;

    public static int id_7f0a0691 = 0x7f0a0691;

    public static int id_7f0a070c = 0x7f0a070c;

    public static int id_7f0a0779 = 0x7f0a0779;

    /**
     * Top of the second run. The next field falls back to 0x7f0a0088, just above where the first
     * run ended.
     */
    public static int id_7f0a07e0 = 0x7f0a07e0;

    /**
     * From here the values come in runs of nineteen fields. For example, this run rises from
     * 0x7f0a0088 to 0x7f0a07e1, and the next one begins again low at 0x7f0a0089. To find a given
     * value, search for its name rather than scanning by position.
     */
    public static int id_7f0a0088 = 0x7f0a0088;

    public static int id_7f0a00f2 = 0x7f0a00f2;

    public static int id_7f0a0151 = 0x7f0a0151;

    public static int id_7f0a01b0 = 0x7f0a01b0;

    public static int id_7f0a0206 = 0x7f0a0206;

    public static int id_7f0a026b = 0x7f0a026b;

    public static int id_7f0a02e3 = 0x7f0a02e3;

    public static int id_7f0a032c = 0x7f0a032c;

    public static int id_7f0a0379 = 0x7f0a0379;

    public static int id_7f0a0436 = 0x7f0a0436;

    public static int id_7f0a049c = 0x7f0a049c;

    public static int id_7f0a051d = 0x7f0a051d;

    public static int id_7f0a059a = 0x7f0a059a;

    public static int id_7f0a05e7 = 0x7f0a05e7;

    public static int id_7f0a0635 = 0x7f0a0635;

    public static int id_7f0a0694 = 0x7f0a0694;

    public static int id_7f0a070d = 0x7f0a070d;

    public static int id_7f0a077a = 0x7f0a077a;

    /**
     * Ends the run that began at 0x7f0a0088. The following field, id_7f0a0089, is one above that
     * run's start.
     */
    public static int id_7f0a07e1 = 0x7f0a07e1;

    /**
     * The next run of nineteen, from 0x7f0a0089 to 0x7f0a07e2.
     */
    public static int id_7f0a0089 = 0x7f0a0089;

    public static int id_7f0a00f6 = 0x7f0a00f6;

    public static int id_7f0a0152 = 0x7f0a0152;

    public static int id_7f0a01b3 = 0x7f0a01b3;

    public static int id_7f0a0207 = 0x7f0a0207;

    public static int id_7f0a026c = 0x7f0a026c;

    public static int id_7f0a02e4 = 0x7f0a02e4;

    public static int id_7f0a032d = 0x7f0a032d;

    public static int id_7f0a037a = 0x7f0a037a;

    public static int id_7f0a0437 = 0x7f0a0437;

    public static int id_7f0a049d = 0x7f0a049d;

    public static int id_7f0a051e = 0x7f0a051e;

    public static int id_7f0a059b = 0x7f0a059b;

    public static int id_7f0a05e8 = 0x7f0a05e8;

    public static int id_7f0a0636 = 0x7f0a0636;

    public static int id_7f0a0695 = 0x7f0a0695;

    public static int id_7f0a0710 = 0x7f0a0710;

    public static int id_7f0a077b = 0x7f0a077b;

    public static int id_7f0a07e2 = 0x7f0a07e2;

    /**
     * The run starts at 0x7f0a008b. The value 0x7f0a008a is not declared between the run starts
     * 0x7f0a0089 and 0x7f0a008b.
     */
    public static int id_7f0a008b = 0x7f0a008b;

    public static int id_7f0a00f7 = 0x7f0a00f7;

    public static int id_7f0a0156 = 0x7f0a0156;

    public static int id_7f0a01b4 = 0x7f0a01b4;

    public static int id_7f0a0208 = 0x7f0a0208;

    public static int id_7f0a026f = 0x7f0a026f;

    public static int id_7f0a02e5 = 0x7f0a02e5;

    public static int id_7f0a032e = 0x7f0a032e;

    public static int id_7f0a037b = 0x7f0a037b;

    public static int id_7f0a0438 = 0x7f0a0438;

    public static int id_7f0a049e = 0x7f0a049e;

    public static int id_7f0a051f = 0x7f0a051f;

    public static int id_7f0a059c = 0x7f0a059c;

    public static int id_7f0a05e9 = 0x7f0a05e9;

    public static int id_7f0a0637 = 0x7f0a0637;

    public static int id_7f0a0696 = 0x7f0a0696;

    public static int id_7f0a0711 = 0x7f0a0711;

    public static int id_7f0a077c = 0x7f0a077c;

    public static int id_7f0a07e3 = 0x7f0a07e3;

    public static int id_7f0a008c = 0x7f0a008c;

    public static int id_7f0a00f8 = 0x7f0a00f8;

    public static int id_7f0a0157 = 0x7f0a0157;

    public static int id_7f0a01b5 = 0x7f0a01b5;

    public static int id_7f0a0209 = 0x7f0a0209;

    public static int id_7f0a0270 = 0x7f0a0270;

    public static int id_7f0a02e6 = 0x7f0a02e6;

    public static int id_7f0a0330 = 0x7f0a0330;

    public static int id_7f0a037c = 0x7f0a037c;

    public static int id_7f0a0439 = 0x7f0a0439;

    public static int id_7f0a04a0 = 0x7f0a04a0;

    public static int id_7f0a0520 = 0x7f0a0520;

    public static int id_7f0a059d = 0x7f0a059d;

    public static int id_7f0a05ea = 0x7f0a05ea;

    public static int id_7f0a0638 = 0x7f0a0638;

    public static int id_7f0a0697 = 0x7f0a0697;

    public static int id_7f0a0712 = 0x7f0a0712;

    public static int id_7f0a077e = 0x7f0a077e;

    public static int id_7f0a07e4 = 0x7f0a07e4;

    /**
     * Run start 0x7f0a008f, after 0x7f0a008c. The first values of these runs keep rising, but not
     * by a fixed step.
     */
    public static int id_7f0a008f = 0x7f0a008f;

    public static int id_7f0a00f9 = 0x7f0a00f9;

    public static int id_7f0a0158 = 0x7f0a0158;

    public static int id_7f0a01b6 = 0x7f0a01b6;

    public static int id_7f0a020a = 0x7f0a020a;

    public static int id_7f0a0272 = 0x7f0a0272;

    public static int id_7f0a02e7 = 0x7f0a02e7;

    public static int id_7f0a0331 = 0x7f0a0331;

    public static int id_7f0a037d = 0x7f0a037d;

    public static int id_7f0a043a = 0x7f0a043a;

    public static int id_7f0a04a2 = 0x7f0a04a2;

    public static int id_7f0a0521 = 0x7f0a0521;

    public static int id_7f0a05a6 = 0x7f0a05a6;

    public static int id_7f0a05f2 = 0x7f0a05f2;

    public static int id_7f0a0639 = 0x7f0a0639;

    public static int id_7f0a0698 = 0x7f0a0698;

    public static int id_7f0a0713 = 0x7f0a0713;

    public static int id_7f0a077f = 0x7f0a077f;

    public static int id_7f0a07e5 = 0x7f0a07e5;

    public static int id_7f0a0090 = 0x7f0a0090;

    public static int id_7f0a00fa = 0x7f0a00fa;

    public static int id_7f0a0159 = 0x7f0a0159;

    public static int id_7f0a01b7 = 0x7f0a01b7;

    public static int id_7f0a020b = 0x7f0a020b;

    public static int id_7f0a0273 = 0x7f0a0273;

    public static int id_7f0a02e8 = 0x7f0a02e8;

    public static int id_7f0a0332 = 0x7f0a0332;

    public static int id_7f0a037e = 0x7f0a037e;

    public static int id_7f0a043b = 0x7f0a043b;

    public static int id_7f0a04a4 = 0x7f0a04a4;

    public static int id_7f0a0522 = 0x7f0a0522;

    public static int id_7f0a05a7 = 0x7f0a05a7;

    public static int id_7f0a05f3 = 0x7f0a05f3;

    public static int id_7f0a063a = 0x7f0a063a;

    public static int id_7f0a0699 = 0x7f0a0699;

    public static int id_7f0a0714 = 0x7f0a0714;

    public static int id_7f0a0780 = 0x7f0a0780;

    public static int id_7f0a07e6 = 0x7f0a07e6;

    public static int id_7f0a0091 = 0x7f0a0091;

    public static int id_7f0a00fc = 0x7f0a00fc;

    public static int id_7f0a015a = 0x7f0a015a;

    public static int id_7f0a01bb = 0x7f0a01bb;

    public static int id_7f0a020e = 0x7f0a020e;

    public static int id_7f0a0274 = 0x7f0a0274;

    public static int id_7f0a02e9 = 0x7f0a02e9;

    public static int id_7f0a0333 = 0x7f0a0333;

    public static int id_7f0a037f = 0x7f0a037f;

    public static int id_7f0a043f = 0x7f0a043f;

    public static int id_7f0a04a5 = 0x7f0a04a5;

    public static int id_7f0a0537 = 0x7f0a0537;

    public static int id_7f0a05a9 = 0x7f0a05a9;

    public static int id_7f0a05f4 = 0x7f0a05f4;

    public static int id_7f0a063b = 0x7f0a063b;

    public static int id_7f0a069a = 0x7f0a069a;

    public static int id_7f0a0718 = 0x7f0a0718;

    public static int id_7f0a0782 = 0x7f0a0782;

    public static int id_7f0a07e7 = 0x7f0a07e7;

    public static int id_7f0a0092 = 0x7f0a0092;

    public static int id_7f0a00fd = 0x7f0a00fd;

    public static int id_7f0a015b = 0x7f0a015b;

    public static int id_7f0a01bc = 0x7f0a01bc;

    public static int id_7f0a020f = 0x7f0a020f;

    public static int id_7f0a027d = 0x7f0a027d;

    public static int id_7f0a02ea = 0x7f0a02ea;

    public static int id_7f0a0334 = 0x7f0a0334;

    public static int id_7f0a0381 = 0x7f0a0381;

    public static int id_7f0a0440 = 0x7f0a0440;

    public static int id_7f0a04a7 = 0x7f0a04a7;

    public static int id_7f0a054d = 0x7f0a054d;

    public static int id_7f0a05ab = 0x7f0a05ab;

    public static int id_7f0a05f5 = 0x7f0a05f5;

    public static int id_7f0a063c = 0x7f0a063c;

    public static int id_7f0a069b = 0x7f0a069b;

    public static int id_7f0a0719 = 0x7f0a0719;

    public static int id_7f0a0787 = 0x7f0a0787;

    public static int id_7f0a07e8 = 0x7f0a07e8;

    public static int id_7f0a0093 = 0x7f0a0093;

    public static int id_7f0a0100 = 0x7f0a0100;

    public static int id_7f0a015c = 0x7f0a015c;

    public static int id_7f0a01be = 0x7f0a01be;

    public static int id_7f0a0210 = 0x7f0a0210;

    public static int id_7f0a027e = 0x7f0a027e;

    public static int id_7f0a02eb = 0x7f0a02eb;

    public static int id_7f0a0335 = 0x7f0a0335;

    public static int id_7f0a0385 = 0x7f0a0385;

    public static int id_7f0a0442 = 0x7f0a0442;

    public static int id_7f0a04ab = 0x7f0a04ab;

    public static int id_7f0a054e = 0x7f0a054e;

    public static int id_7f0a05ac = 0x7f0a05ac;

    public static int id_7f0a05f6 = 0x7f0a05f6;

    public static int id_7f0a063d = 0x7f0a063d;

    public static int id_7f0a069d = 0x7f0a069d;

    public static int id_7f0a071c = 0x7f0a071c;

    public static int id_7f0a0789 = 0x7f0a0789;

    public static int id_7f0a07e9 = 0x7f0a07e9;

    /**
     * The run starts at 0x7f0a009a. The run before it started at 0x7f0a0093, so the gap between
     * run starts varies.
     */
    public static int id_7f0a009a = 0x7f0a009a;

    public static int id_7f0a0101 = 0x7f0a0101;

    public static int id_7f0a015d = 0x7f0a015d;

    public static int id_7f0a01c0 = 0x7f0a01c0;

    public static int id_7f0a0217 = 0x7f0a0217;

    public static int id_7f0a027f = 0x7f0a027f;

    public static int id_7f0a02ec = 0x7f0a02ec;

    public static int id_7f0a0336 = 0x7f0a0336;

    public static int id_7f0a0388 = 0x7f0a0388;

    public static int id_7f0a0444 = 0x7f0a0444;

    public static int id_7f0a04af = 0x7f0a04af;

    public static int id_7f0a054f = 0x7f0a054f;

    public static int id_7f0a05ad = 0x7f0a05ad;

    public static int id_7f0a05f8 = 0x7f0a05f8;

    public static int id_7f0a063e = 0x7f0a063e;

    public static int id_7f0a069e = 0x7f0a069e;

    public static int id_7f0a071d = 0x7f0a071d;

    public static int id_7f0a0791 = 0x7f0a0791;

    public static int id_7f0a07ea = 0x7f0a07ea;

    public static int id_7f0a009d = 0x7f0a009d;

    public static int id_7f0a0103 = 0x7f0a0103;

    public static int id_7f0a015f = 0x7f0a015f;

    public static int id_7f0a01c2 = 0x7f0a01c2;

    public static int id_7f0a0218 = 0x7f0a0218;

    public static int id_7f0a0287 = 0x7f0a0287;

    public static int id_7f0a02ed = 0x7f0a02ed;

    public static int id_7f0a0337 = 0x7f0a0337;

    public static int id_7f0a0389 = 0x7f0a0389;

    public static int id_7f0a0445 = 0x7f0a0445;

    public static int id_7f0a04b0 = 0x7f0a04b0;

    public static int id_7f0a0550 = 0x7f0a0550;

    public static int id_7f0a05af = 0x7f0a05af;

    public static int id_7f0a05fa = 0x7f0a05fa;

    public static int id_7f0a063f = 0x7f0a063f;

    public static int id_7f0a069f = 0x7f0a069f;

    public static int id_7f0a0720 = 0x7f0a0720;

    public static int id_7f0a0794 = 0x7f0a0794;

    public static int id_7f0a07eb = 0x7f0a07eb;

    public static int id_7f0a009e = 0x7f0a009e;

    public static int id_7f0a0104 = 0x7f0a0104;

    public static int id_7f0a0163 = 0x7f0a0163;

    public static int id_7f0a01c5 = 0x7f0a01c5;

    public static int id_7f0a021a = 0x7f0a021a;

    public static int id_7f0a028b = 0x7f0a028b;

    public static int id_7f0a02ee = 0x7f0a02ee;

    public static int id_7f0a0338 = 0x7f0a0338;

    public static int id_7f0a038a = 0x7f0a038a;

    public static int id_7f0a0447 = 0x7f0a0447;

    public static int id_7f0a04b3 = 0x7f0a04b3;

    public static int id_7f0a0551 = 0x7f0a0551;

    public static int id_7f0a05b0 = 0x7f0a05b0;

    public static int id_7f0a05fb = 0x7f0a05fb;

    public static int id_7f0a0640 = 0x7f0a0640;

    public static int id_7f0a06a0 = 0x7f0a06a0;

    public static int id_7f0a0723 = 0x7f0a0723;

    public static int id_7f0a07a1 = 0x7f0a07a1;

    public static int id_7f0a07ec = 0x7f0a07ec;

    public static int id_7f0a009f = 0x7f0a009f;

    public static int id_7f0a0105 = 0x7f0a0105;

    public static int id_7f0a0169 = 0x7f0a0169;

    public static int id_7f0a01c6 = 0x7f0a01c6;

    public static int id_7f0a021b = 0x7f0a021b;

    public static int id_7f0a0293 = 0x7f0a0293;

    public static int id_7f0a02ef = 0x7f0a02ef;

    public static int id_7f0a0339 = 0x7f0a0339;

    public static int id_7f0a038b = 0x7f0a038b;

    public static int id_7f0a0448 = 0x7f0a0448;

    public static int id_7f0a04b8 = 0x7f0a04b8;

    public static int id_7f0a0552 = 0x7f0a0552;

    public static int id_7f0a05b1 = 0x7f0a05b1;

    public static int id_7f0a05fc = 0x7f0a05fc;

    public static int id_7f0a0641 = 0x7f0a0641;

    public static int id_7f0a06a1 = 0x7f0a06a1;

    public static int id_7f0a0724 = 0x7f0a0724;

    public static int id_7f0a07a4 = 0x7f0a07a4;

    public static int id_7f0a07ed = 0x7f0a07ed;

    public static int id_7f0a00a0 = 0x7f0a00a0;

    public static int id_7f0a0106 = 0x7f0a0106;

    public static int id_7f0a016a = 0x7f0a016a;

    public static int id_7f0a01c9 = 0x7f0a01c9;

    public static int id_7f0a0220 = 0x7f0a0220;

    public static int id_7f0a0294 = 0x7f0a0294;

    public static int id_7f0a02f0 = 0x7f0a02f0;

    public static int id_7f0a033a = 0x7f0a033a;

    public static int id_7f0a038c = 0x7f0a038c;

    public static int id_7f0a0449 = 0x7f0a0449;

    public static int id_7f0a04ba = 0x7f0a04ba;

    public static int id_7f0a0553 = 0x7f0a0553;

    public static int id_7f0a05b2 = 0x7f0a05b2;

    public static int id_7f0a05fd = 0x7f0a05fd;

    public static int id_7f0a0642 = 0x7f0a0642;

    public static int id_7f0a06a2 = 0x7f0a06a2;

    public static int id_7f0a0725 = 0x7f0a0725;

    public static int id_7f0a07a9 = 0x7f0a07a9;

    public static int id_7f0a07ee = 0x7f0a07ee;

    public static int id_7f0a00a1 = 0x7f0a00a1;

    public static int id_7f0a0107 = 0x7f0a0107;

    public static int id_7f0a0170 = 0x7f0a0170;

    public static int id_7f0a01ca = 0x7f0a01ca;

    public static int id_7f0a0221 = 0x7f0a0221;

    public static int id_7f0a0296 = 0x7f0a0296;

    public static int id_7f0a02f1 = 0x7f0a02f1;

    public static int id_7f0a033b = 0x7f0a033b;

    public static int id_7f0a038e = 0x7f0a038e;

    public static int id_7f0a044a = 0x7f0a044a;

    public static int id_7f0a04c4 = 0x7f0a04c4;

    public static int id_7f0a0554 = 0x7f0a0554;

    public static int id_7f0a05b3 = 0x7f0a05b3;

    public static int id_7f0a05fe = 0x7f0a05fe;

    public static int id_7f0a0643 = 0x7f0a0643;

    public static int id_7f0a06a5 = 0x7f0a06a5;

    public static int id_7f0a0727 = 0x7f0a0727;

    public static int id_7f0a07aa = 0x7f0a07aa;

    public static int id_7f0a07ef = 0x7f0a07ef;

    public static int id_7f0a00a2 = 0x7f0a00a2;

    public static int id_7f0a0108 = 0x7f0a0108;

    public static int id_7f0a0171 = 0x7f0a0171;

    public static int id_7f0a01cb = 0x7f0a01cb;

    public static int id_7f0a0225 = 0x7f0a0225;

    public static int id_7f0a0297 = 0x7f0a0297;

    public static int id_7f0a02f2 = 0x7f0a02f2;

    public static int id_7f0a033c = 0x7f0a033c;

    public static int id_7f0a038f = 0x7f0a038f;

    public static int id_7f0a044c = 0x7f0a044c;

    public static int id_7f0a04cc = 0x7f0a04cc;

    public static int id_7f0a0555 = 0x7f0a0555;

    public static int id_7f0a05b4 = 0x7f0a05b4;

    public static int id_7f0a05ff = 0x7f0a05ff;

    public static int id_7f0a0644 = 0x7f0a0644;

    public static int id_7f0a06a9 = 0x7f0a06a9;

    public static int id_7f0a0728 = 0x7f0a0728;

    public static int id_7f0a07ab = 0x7f0a07ab;

    public static int id_7f0a07f0 = 0x7f0a07f0;

    public static int id_7f0a00a3 = 0x7f0a00a3;

    public static int id_7f0a010b = 0x7f0a010b;

    public static int id_7f0a0172 = 0x7f0a0172;

    public static int id_7f0a01cc = 0x7f0a01cc;

    public static int id_7f0a0226 = 0x7f0a0226;

    public static int id_7f0a0298 = 0x7f0a0298;

    public static int id_7f0a02f3 = 0x7f0a02f3;

    public static int id_7f0a033e = 0x7f0a033e;

    public static int id_7f0a0390 = 0x7f0a0390;

    public static int id_7f0a044d = 0x7f0a044d;

    public static int id_7f0a04d1 = 0x7f0a04d1;

    public static int id_7f0a0556 = 0x7f0a0556;

    public static int id_7f0a05b6 = 0x7f0a05b6;

    public static int id_7f0a0600 = 0x7f0a0600;

    public static int id_7f0a0645 = 0x7f0a0645;

    public static int id_7f0a06ad = 0x7f0a06ad;

    public static int id_7f0a0729 = 0x7f0a0729;

    public static int id_7f0a07ac = 0x7f0a07ac;

    public static int id_7f0a07f1 = 0x7f0a07f1;

    public static int id_7f0a00a5 = 0x7f0a00a5;

    public static int id_7f0a010c = 0x7f0a010c;

    public static int id_7f0a0173 = 0x7f0a0173;

    public static int id_7f0a01ce = 0x7f0a01ce;

    public static int id_7f0a0227 = 0x7f0a0227;

    public static int id_7f0a029b = 0x7f0a029b;

    public static int id_7f0a02f4 = 0x7f0a02f4;

    public static int id_7f0a0344 = 0x7f0a0344;

    public static int id_7f0a0391 = 0x7f0a0391;

    public static int id_7f0a044e = 0x7f0a044e;

    public static int id_7f0a04d6 = 0x7f0a04d6;

    public static int id_7f0a0559 = 0x7f0a0559;

    public static int id_7f0a05b7 = 0x7f0a05b7;

    public static int id_7f0a0601 = 0x7f0a0601;

    public static int id_7f0a0646 = 0x7f0a0646;

    public static int id_7f0a06b0 = 0x7f0a06b0;

    public static int id_7f0a072d = 0x7f0a072d;

    public static int id_7f0a07ad = 0x7f0a07ad;

    public static int id_7f0a07f2 = 0x7f0a07f2;

    public static int id_7f0a00a6 = 0x7f0a00a6;

    public static int id_7f0a010e = 0x7f0a010e;

    public static int id_7f0a0174 = 0x7f0a0174;

    public static int id_7f0a01cf = 0x7f0a01cf;

    public static int id_7f0a0228 = 0x7f0a0228;

    public static int id_7f0a029c = 0x7f0a029c;

    public static int id_7f0a02f5 = 0x7f0a02f5;

    public static int id_7f0a0345 = 0x7f0a0345;

    public static int id_7f0a0392 = 0x7f0a0392;

    public static int id_7f0a0456 = 0x7f0a0456;

    public static int id_7f0a04de = 0x7f0a04de;

    public static int id_7f0a055a = 0x7f0a055a;

    public static int id_7f0a05b8 = 0x7f0a05b8;

    public static int id_7f0a0602 = 0x7f0a0602;

    public static int id_7f0a0647 = 0x7f0a0647;

    public static int id_7f0a06b1 = 0x7f0a06b1;

    public static int id_7f0a073c = 0x7f0a073c;

    public static int id_7f0a07af = 0x7f0a07af;

    public static int id_7f0a07f3 = 0x7f0a07f3;

    public static int id_7f0a00a7 = 0x7f0a00a7;

    public static int id_7f0a0111 = 0x7f0a0111;

    public static int id_7f0a0175 = 0x7f0a0175;

    public static int id_7f0a01d0 = 0x7f0a01d0;

    public static int id_7f0a022b = 0x7f0a022b;

    public static int id_7f0a02a2 = 0x7f0a02a2;

    public static int id_7f0a02f6 = 0x7f0a02f6;

    public static int id_7f0a0346 = 0x7f0a0346;

    public static int id_7f0a0393 = 0x7f0a0393;

    public static int id_7f0a0470 = 0x7f0a0470;

    public static int id_7f0a04df = 0x7f0a04df;

    public static int id_7f0a055b = 0x7f0a055b;

    public static int id_7f0a05b9 = 0x7f0a05b9;

    public static int id_7f0a0604 = 0x7f0a0604;

    public static int id_7f0a0648 = 0x7f0a0648;

    public static int id_7f0a06b2 = 0x7f0a06b2;

    public static int id_7f0a073d = 0x7f0a073d;

    public static int id_7f0a07b0 = 0x7f0a07b0;

    public static int id_7f0a07f4 = 0x7f0a07f4;

    public static int id_7f0a00a9 = 0x7f0a00a9;

    public static int id_7f0a0112 = 0x7f0a0112;

    public static int id_7f0a0176 = 0x7f0a0176;

    public static int id_7f0a01d3 = 0x7f0a01d3;

    public static int id_7f0a0231 = 0x7f0a0231;

    public static int id_7f0a02a3 = 0x7f0a02a3;

    public static int id_7f0a02f8 = 0x7f0a02f8;

    public static int id_7f0a0347 = 0x7f0a0347;

    public static int id_7f0a039b = 0x7f0a039b;

    public static int id_7f0a0471 = 0x7f0a0471;

    public static int id_7f0a04e3 = 0x7f0a04e3;

    public static int id_7f0a055c = 0x7f0a055c;

    public static int id_7f0a05bb = 0x7f0a05bb;

    public static int id_7f0a0605 = 0x7f0a0605;

    public static int id_7f0a0649 = 0x7f0a0649;

    public static int id_7f0a06b4 = 0x7f0a06b4;

    public static int id_7f0a0748 = 0x7f0a0748;

    public static int id_7f0a07b1 = 0x7f0a07b1;

    public static int id_7f0a07f5 = 0x7f0a07f5;

    public static int id_7f0a00aa = 0x7f0a00aa;

    public static int id_7f0a0113 = 0x7f0a0113;

    public static int id_7f0a0177 = 0x7f0a0177;

    public static int id_7f0a01d6 = 0x7f0a01d6;

    public static int id_7f0a0232 = 0x7f0a0232;

    public static int id_7f0a02a4 = 0x7f0a02a4;

    public static int id_7f0a02f9 = 0x7f0a02f9;

    public static int id_7f0a0348 = 0x7f0a0348;

    public static int id_7f0a039e = 0x7f0a039e;

    public static int id_7f0a0472 = 0x7f0a0472;

    public static int id_7f0a04e4 = 0x7f0a04e4;

    public static int id_7f0a055d = 0x7f0a055d;

    public static int id_7f0a05bc = 0x7f0a05bc;

    public static int id_7f0a0607 = 0x7f0a0607;

    public static int id_7f0a064a = 0x7f0a064a;

    public static int id_7f0a06bd = 0x7f0a06bd;

    public static int id_7f0a0749 = 0x7f0a0749;

    public static int id_7f0a07b2 = 0x7f0a07b2;

    public static int id_7f0a07f6 = 0x7f0a07f6;

    public static int id_7f0a00ab = 0x7f0a00ab;

    public static int id_7f0a0114 = 0x7f0a0114;

    public static int id_7f0a0178 = 0x7f0a0178;

    public static int id_7f0a01d7 = 0x7f0a01d7;

    public static int id_7f0a0233 = 0x7f0a0233;

    public static int id_7f0a02a5 = 0x7f0a02a5;

    public static int id_7f0a02fd = 0x7f0a02fd;

    public static int id_7f0a0349 = 0x7f0a0349;

    public static int id_7f0a03a3 = 0x7f0a03a3;

    public static int id_7f0a0473 = 0x7f0a0473;

    public static int id_7f0a04e5 = 0x7f0a04e5;

    public static int id_7f0a055e = 0x7f0a055e;

    public static int id_7f0a05bd = 0x7f0a05bd;

    public static int id_7f0a0608 = 0x7f0a0608;

    public static int id_7f0a064b = 0x7f0a064b;

    public static int id_7f0a06be = 0x7f0a06be;

    public static int id_7f0a074a = 0x7f0a074a;

    public static int id_7f0a07b3 = 0x7f0a07b3;

    public static int id_7f0a07f7 = 0x7f0a07f7;

    public static int id_7f0a00ae = 0x7f0a00ae;

    public static int id_7f0a0115 = 0x7f0a0115;

    public static int id_7f0a0179 = 0x7f0a0179;

    public static int id_7f0a01d8 = 0x7f0a01d8;

    public static int id_7f0a0234 = 0x7f0a0234;

    public static int id_7f0a02a6 = 0x7f0a02a6;

    public static int id_7f0a02fe = 0x7f0a02fe;

    public static int id_7f0a034a = 0x7f0a034a;

    public static int id_7f0a03a4 = 0x7f0a03a4;

    public static int id_7f0a0475 = 0x7f0a0475;

    public static int id_7f0a04e6 = 0x7f0a04e6;

    public static int id_7f0a055f = 0x7f0a055f;

    public static int id_7f0a05be = 0x7f0a05be;

    public static int id_7f0a0609 = 0x7f0a0609;

    public static int id_7f0a064c = 0x7f0a064c;

    public static int id_7f0a06bf = 0x7f0a06bf;

    public static int id_7f0a074b = 0x7f0a074b;

    public static int id_7f0a07b4 = 0x7f0a07b4;

    public static int id_7f0a07f8 = 0x7f0a07f8;

    public static int id_7f0a00af = 0x7f0a00af;

    public static int id_7f0a0116 = 0x7f0a0116;

    public static int id_7f0a017a = 0x7f0a017a;

    public static int id_7f0a01db = 0x7f0a01db;

    public static int id_7f0a0235 = 0x7f0a0235;

    public static int id_7f0a02a7 = 0x7f0a02a7;

    public static int id_7f0a02ff = 0x7f0a02ff;

    public static int id_7f0a034f = 0x7f0a034f;

    public static int id_7f0a03a6 = 0x7f0a03a6;

    public static int id_7f0a0476 = 0x7f0a0476;

    public static int id_7f0a04ea = 0x7f0a04ea;

    public static int id_7f0a0560 = 0x7f0a0560;

    public static int id_7f0a05bf = 0x7f0a05bf;

    public static int id_7f0a060a = 0x7f0a060a;

    public static int id_7f0a0658 = 0x7f0a0658;

    public static int id_7f0a06c7 = 0x7f0a06c7;

    public static int id_7f0a074c = 0x7f0a074c;

    public static int id_7f0a07b5 = 0x7f0a07b5;

    public static int id_7f0a07f9 = 0x7f0a07f9;

    public static int id_7f0a00b0 = 0x7f0a00b0;

    public static int id_7f0a011c = 0x7f0a011c;

    public static int id_7f0a017b = 0x7f0a017b;

    public static int id_7f0a01dc = 0x7f0a01dc;

    public static int id_7f0a0236 = 0x7f0a0236;

    public static int id_7f0a02a9 = 0x7f0a02a9;

    public static int id_7f0a0301 = 0x7f0a0301;

    public static int id_7f0a0352 = 0x7f0a0352;

    public static int id_7f0a03ad = 0x7f0a03ad;

    public static int id_7f0a0477 = 0x7f0a0477;

    public static int id_7f0a04eb = 0x7f0a04eb;

    public static int id_7f0a0561 = 0x7f0a0561;

    public static int id_7f0a05c0 = 0x7f0a05c0;

    public static int id_7f0a060b = 0x7f0a060b;

    public static int id_7f0a065a = 0x7f0a065a;

    public static int id_7f0a06cb = 0x7f0a06cb;

    public static int id_7f0a074d = 0x7f0a074d;

    public static int id_7f0a07b7 = 0x7f0a07b7;

    public static int id_7f0a07fa = 0x7f0a07fa;

    public static int id_7f0a00b8 = 0x7f0a00b8;

    public static int id_7f0a0124 = 0x7f0a0124;

    public static int id_7f0a017c = 0x7f0a017c;

    public static int id_7f0a01e2 = 0x7f0a01e2;

    public static int id_7f0a0237 = 0x7f0a0237;

    public static int id_7f0a02aa = 0x7f0a02aa;

    public static int id_7f0a0302 = 0x7f0a0302;

    public static int id_7f0a0353 = 0x7f0a0353;

    public static int id_7f0a03ae = 0x7f0a03ae;

    public static int id_7f0a0478 = 0x7f0a0478;

    public static int id_7f0a04ec = 0x7f0a04ec;

    public static int id_7f0a0563 = 0x7f0a0563;

    public static int id_7f0a05c2 = 0x7f0a05c2;

    public static int id_7f0a060c = 0x7f0a060c;

    public static int id_7f0a065e = 0x7f0a065e;

    public static int id_7f0a06d2 = 0x7f0a06d2;

    public static int id_7f0a074e = 0x7f0a074e;

    public static int id_7f0a07b8 = 0x7f0a07b8;

    public static int id_7f0a07fb = 0x7f0a07fb;

    public static int id_7f0a00b9 = 0x7f0a00b9;

    public static int id_7f0a0126 = 0x7f0a0126;

    public static int id_7f0a017d = 0x7f0a017d;

    public static int id_7f0a01e5 = 0x7f0a01e5;

    public static int id_7f0a0238 = 0x7f0a0238;

    public static int id_7f0a02ac = 0x7f0a02ac;

    public static int id_7f0a0303 = 0x7f0a0303;

    public static int id_7f0a0354 = 0x7f0a0354;

    public static int id_7f0a03b0 = 0x7f0a03b0;

    public static int id_7f0a0479 = 0x7f0a0479;

    public static int id_7f0a04ed = 0x7f0a04ed;

    public static int id_7f0a0565 = 0x7f0a0565;

    public static int id_7f0a05c3 = 0x7f0a05c3;

    public static int id_7f0a060d = 0x7f0a060d;

    public static int id_7f0a0661 = 0x7f0a0661;

    public static int id_7f0a06d3 = 0x7f0a06d3;

    public static int id_7f0a074f = 0x7f0a074f;

    public static int id_7f0a07b9 = 0x7f0a07b9;

    public static int id_7f0a07fc = 0x7f0a07fc;

    public static int id_7f0a00bb = 0x7f0a00bb;

    public static int id_7f0a0128 = 0x7f0a0128;

    public static int id_7f0a017e = 0x7f0a017e;

    public static int id_7f0a01e6 = 0x7f0a01e6;

    public static int id_7f0a0239 = 0x7f0a0239;

    public static int id_7f0a02ad = 0x7f0a02ad;

    public static int id_7f0a0304 = 0x7f0a0304;

    public static int id_7f0a0355 = 0x7f0a0355;

    public static int id_7f0a03b5 = 0x7f0a03b5;

    public static int id_7f0a047c = 0x7f0a047c;

    public static int id_7f0a04ee = 0x7f0a04ee;

    public static int id_7f0a0567 = 0x7f0a0567;

    public static int id_7f0a05c4 = 0x7f0a05c4;

    public static int id_7f0a060e = 0x7f0a060e;

    public static int id_7f0a0662 = 0x7f0a0662;

    public static int id_7f0a06d4 = 0x7f0a06d4;

    public static int id_7f0a0750 = 0x7f0a0750;

    public static int id_7f0a07ba = 0x7f0a07ba;

    public static int id_7f0a07fd = 0x7f0a07fd;

    public static int id_7f0a00c6 = 0x7f0a00c6;

    public static int id_7f0a012a = 0x7f0a012a;

    public static int id_7f0a017f = 0x7f0a017f;

    public static int id_7f0a01e7 = 0x7f0a01e7;

    public static int id_7f0a023a = 0x7f0a023a;

    public static int id_7f0a02ae = 0x7f0a02ae;

    public static int id_7f0a0306 = 0x7f0a0306;

    public static int id_7f0a0358 = 0x7f0a0358;

    public static int id_7f0a03ba = 0x7f0a03ba;

    public static int id_7f0a047d = 0x7f0a047d;

    public static int id_7f0a04ef = 0x7f0a04ef;

    public static int id_7f0a0568 = 0x7f0a0568;

    public static int id_7f0a05c5 = 0x7f0a05c5;

    public static int id_7f0a060f = 0x7f0a060f;

    public static int id_7f0a0663 = 0x7f0a0663;

    public static int id_7f0a06d5 = 0x7f0a06d5;

    public static int id_7f0a0751 = 0x7f0a0751;

    public static int id_7f0a07bc = 0x7f0a07bc;

    public static int id_7f0a07fe = 0x7f0a07fe;

    public static int id_7f0a00c9 = 0x7f0a00c9;

    public static int id_7f0a012b = 0x7f0a012b;

    public static int id_7f0a0180 = 0x7f0a0180;

    public static int id_7f0a01e8 = 0x7f0a01e8;

    public static int id_7f0a023b = 0x7f0a023b;

    public static int id_7f0a02af = 0x7f0a02af;

    public static int id_7f0a030b = 0x7f0a030b;

    public static int id_7f0a035a = 0x7f0a035a;

    public static int id_7f0a03bd = 0x7f0a03bd;

    public static int id_7f0a047e = 0x7f0a047e;

    public static int id_7f0a04f0 = 0x7f0a04f0;

    public static int id_7f0a0569 = 0x7f0a0569;

    public static int id_7f0a05c6 = 0x7f0a05c6;

    public static int id_7f0a0610 = 0x7f0a0610;

    public static int id_7f0a0664 = 0x7f0a0664;

    public static int id_7f0a06d6 = 0x7f0a06d6;

    public static int id_7f0a0752 = 0x7f0a0752;

    public static int id_7f0a07bd = 0x7f0a07bd;

    public static int id_7f0a07ff = 0x7f0a07ff;

    public static int id_7f0a00ca = 0x7f0a00ca;

    public static int id_7f0a012d = 0x7f0a012d;

    public static int id_7f0a0181 = 0x7f0a0181;

    public static int id_7f0a01ea = 0x7f0a01ea;

    public static int id_7f0a023c = 0x7f0a023c;

    public static int id_7f0a02b0 = 0x7f0a02b0;

    public static int id_7f0a030c = 0x7f0a030c;

    public static int id_7f0a035d = 0x7f0a035d;

    public static int id_7f0a03be = 0x7f0a03be;

    public static int id_7f0a047f = 0x7f0a047f;

    public static int id_7f0a04f1 = 0x7f0a04f1;

    public static int id_7f0a056a = 0x7f0a056a;

    public static int id_7f0a05c7 = 0x7f0a05c7;

    public static int id_7f0a0611 = 0x7f0a0611;

    public static int id_7f0a066a = 0x7f0a066a;

    public static int id_7f0a06d7 = 0x7f0a06d7;

    public static int id_7f0a0753 = 0x7f0a0753;

    public static int id_7f0a07be = 0x7f0a07be;

    /**
     * Inside this run the value reaches 0x7f0a0800, and runs later in the list go higher, as far
     * as 0x7f0a0817.
     */
    public static int id_7f0a0800 = 0x7f0a0800;

    public static int id_7f0a00cb = 0x7f0a00cb;

    public static int id_7f0a012e = 0x7f0a012e;

    public static int id_7f0a0182 = 0x7f0a0182;

    public static int id_7f0a01eb = 0x7f0a01eb;

    public static int id_7f0a023d = 0x7f0a023d;

    public static int id_7f0a02b2 = 0x7f0a02b2;

    public static int id_7f0a0316 = 0x7f0a0316;

    public static int id_7f0a0362 = 0x7f0a0362;

    public static int id_7f0a03bf = 0x7f0a03bf;

    public static int id_7f0a0480 = 0x7f0a0480;

    public static int id_7f0a04f2 = 0x7f0a04f2;

    public static int id_7f0a056b = 0x7f0a056b;

    public static int id_7f0a05c8 = 0x7f0a05c8;

    public static int id_7f0a0612 = 0x7f0a0612;

    public static int id_7f0a066b = 0x7f0a066b;

    public static int id_7f0a06d8 = 0x7f0a06d8;

    public static int id_7f0a0754 = 0x7f0a0754;

    public static int id_7f0a07bf = 0x7f0a07bf;

    public static int id_7f0a0803 = 0x7f0a0803;

    public static int id_7f0a00cc = 0x7f0a00cc;

    public static int id_7f0a0134 = 0x7f0a0134;

    public static int id_7f0a0183 = 0x7f0a0183;

    public static int id_7f0a01ec = 0x7f0a01ec;

    public static int id_7f0a0241 = 0x7f0a0241;

    public static int id_7f0a02b3 = 0x7f0a02b3;

    public static int id_7f0a0317 = 0x7f0a0317;

    public static int id_7f0a0363 = 0x7f0a0363;

    public static int id_7f0a03c1 = 0x7f0a03c1;

    public static int id_7f0a0481 = 0x7f0a0481;

    public static int id_7f0a04f7 = 0x7f0a04f7;

    public static int id_7f0a056c = 0x7f0a056c;

    public static int id_7f0a05c9 = 0x7f0a05c9;

    public static int id_7f0a0622 = 0x7f0a0622;

    public static int id_7f0a066e = 0x7f0a066e;

    public static int id_7f0a06e3 = 0x7f0a06e3;

    public static int id_7f0a0755 = 0x7f0a0755;

    public static int id_7f0a07c0 = 0x7f0a07c0;

    public static int id_7f0a0814 = 0x7f0a0814;

    public static int id_7f0a00cf = 0x7f0a00cf;

    public static int id_7f0a0135 = 0x7f0a0135;

    public static int id_7f0a0184 = 0x7f0a0184;

    public static int id_7f0a01ed = 0x7f0a01ed;

    public static int id_7f0a0242 = 0x7f0a0242;

    public static int id_7f0a02b6 = 0x7f0a02b6;

    public static int id_7f0a0318 = 0x7f0a0318;

    public static int id_7f0a0364 = 0x7f0a0364;

    public static int id_7f0a03c2 = 0x7f0a03c2;

    public static int id_7f0a0482 = 0x7f0a0482;

    public static int id_7f0a04f8 = 0x7f0a04f8;

    public static int id_7f0a0576 = 0x7f0a0576;

    public static int id_7f0a05ca = 0x7f0a05ca;

    public static int id_7f0a0623 = 0x7f0a0623;

    public static int id_7f0a0679 = 0x7f0a0679;

    public static int id_7f0a06e8 = 0x7f0a06e8;

    public static int id_7f0a0756 = 0x7f0a0756;

    public static int id_7f0a07c1 = 0x7f0a07c1;

    public static int id_7f0a0815 = 0x7f0a0815;

    public static int id_7f0a00d0 = 0x7f0a00d0;

    public static int id_7f0a0136 = 0x7f0a0136;

    public static int id_7f0a0185 = 0x7f0a0185;

    public static int id_7f0a01f1 = 0x7f0a01f1;

    public static int id_7f0a0243 = 0x7f0a0243;

    public static int id_7f0a02bb = 0x7f0a02bb;

    public static int id_7f0a0319 = 0x7f0a0319;

    public static int id_7f0a0366 = 0x7f0a0366;

    public static int id_7f0a03c4 = 0x7f0a03c4;

    public static int id_7f0a0483 = 0x7f0a0483;

    public static int id_7f0a04f9 = 0x7f0a04f9;

    public static int id_7f0a0577 = 0x7f0a0577;

    public static int id_7f0a05cb = 0x7f0a05cb;

    public static int id_7f0a0624 = 0x7f0a0624;

    public static int id_7f0a067c = 0x7f0a067c;

    public static int id_7f0a06e9 = 0x7f0a06e9;

    public static int id_7f0a0757 = 0x7f0a0757;

    public static int id_7f0a07c2 = 0x7f0a07c2;

    /**
     * 0x7f0a0817 is the highest literal in the block before the sign-in ids. It closes a run that
     * started at 0x7f0a00d0.
     */
    public static int id_7f0a0817 = 0x7f0a0817;

    public static int id_7f0a00d1 = 0x7f0a00d1;

    public static int id_7f0a0138 = 0x7f0a0138;

    public static int id_7f0a0186 = 0x7f0a0186;

    public static int id_7f0a01f6 = 0x7f0a01f6;

    public static int id_7f0a0244 = 0x7f0a0244;

    public static int id_7f0a02bf = 0x7f0a02bf;

    public static int id_7f0a031a = 0x7f0a031a;

    public static int id_7f0a0367 = 0x7f0a0367;

    public static int id_7f0a03c6 = 0x7f0a03c6;

    public static int id_7f0a0484 = 0x7f0a0484;

    public static int id_7f0a050a = 0x7f0a050a;

    public static int id_7f0a058a = 0x7f0a058a;

    public static int id_7f0a05cd = 0x7f0a05cd;

    public static int id_7f0a0625 = 0x7f0a0625;

    public static int id_7f0a067e = 0x7f0a067e;

    public static int id_7f0a06ec = 0x7f0a06ec;

    public static int id_7f0a0762 = 0x7f0a0762;

    /**
     * This run of the block ends at 0x7f0a07c6 rather than going past 0x7f0a0800, so the top value
     * varies from run to run.
     */
    public static int id_7f0a07c6 = 0x7f0a07c6;

    public static int id_7f0a00d4 = 0x7f0a00d4;

    public static int id_7f0a0139 = 0x7f0a0139;

    public static int id_7f0a0187 = 0x7f0a0187;

    public static int id_7f0a01f7 = 0x7f0a01f7;

    public static int id_7f0a0247 = 0x7f0a0247;

    public static int id_7f0a02c0 = 0x7f0a02c0;

    public static int id_7f0a031b = 0x7f0a031b;

    public static int id_7f0a0368 = 0x7f0a0368;

    public static int id_7f0a03c7 = 0x7f0a03c7;

    public static int id_7f0a0485 = 0x7f0a0485;

    public static int id_7f0a050b = 0x7f0a050b;

    public static int id_7f0a058b = 0x7f0a058b;

    public static int id_7f0a05ce = 0x7f0a05ce;

    public static int id_7f0a0626 = 0x7f0a0626;

    public static int id_7f0a0680 = 0x7f0a0680;

    public static int id_7f0a06ed = 0x7f0a06ed;

    public static int id_7f0a0763 = 0x7f0a0763;

    public static int id_7f0a07c7 = 0x7f0a07c7;

    public static int id_7f0a00d5 = 0x7f0a00d5;

    public static int id_7f0a013b = 0x7f0a013b;

    public static int id_7f0a0188 = 0x7f0a0188;

    public static int id_7f0a01f8 = 0x7f0a01f8;

    public static int id_7f0a0248 = 0x7f0a0248;

    public static int id_7f0a02c1 = 0x7f0a02c1;

    public static int id_7f0a031d = 0x7f0a031d;

    public static int id_7f0a0369 = 0x7f0a0369;

    public static int id_7f0a03d2 = 0x7f0a03d2;

    public static int id_7f0a0486 = 0x7f0a0486;

    public static int id_7f0a050d = 0x7f0a050d;

    public static int id_7f0a058c = 0x7f0a058c;

    public static int id_7f0a05cf = 0x7f0a05cf;

    public static int id_7f0a0627 = 0x7f0a0627;

    public static int id_7f0a0681 = 0x7f0a0681;

    public static int id_7f0a06f3 = 0x7f0a06f3;

    public static int id_7f0a0764 = 0x7f0a0764;

    public static int id_7f0a07ca = 0x7f0a07ca;

    public static int id_7f0a00d6 = 0x7f0a00d6;

    public static int id_7f0a013c = 0x7f0a013c;

    public static int id_7f0a0189 = 0x7f0a0189;

    public static int id_7f0a01f9 = 0x7f0a01f9;

    public static int id_7f0a0252 = 0x7f0a0252;

    public static int id_7f0a02c2 = 0x7f0a02c2;

    public static int id_7f0a031e = 0x7f0a031e;

    public static int id_7f0a036a = 0x7f0a036a;

    public static int id_7f0a03d3 = 0x7f0a03d3;

    public static int id_7f0a0487 = 0x7f0a0487;

    public static int id_7f0a050e = 0x7f0a050e;

    public static int id_7f0a058d = 0x7f0a058d;

    public static int id_7f0a05d2 = 0x7f0a05d2;

    public static int id_7f0a0628 = 0x7f0a0628;

    public static int id_7f0a0682 = 0x7f0a0682;

    public static int id_7f0a06f4 = 0x7f0a06f4;

    public static int id_7f0a0766 = 0x7f0a0766;

    public static int id_7f0a07cb = 0x7f0a07cb;

    public static int id_7f0a00d7 = 0x7f0a00d7;

    public static int id_7f0a013d = 0x7f0a013d;

    public static int id_7f0a018c = 0x7f0a018c;

    public static int id_7f0a01fa = 0x7f0a01fa;

    public static int id_7f0a0254 = 0x7f0a0254;

    public static int id_7f0a02c3 = 0x7f0a02c3;

    public static int id_7f0a0320 = 0x7f0a0320;

    public static int id_7f0a036c = 0x7f0a036c;

    public static int id_7f0a03d4 = 0x7f0a03d4;

    public static int id_7f0a0488 = 0x7f0a0488;

    public static int id_7f0a050f = 0x7f0a050f;

    public static int id_7f0a058e = 0x7f0a058e;

    public static int id_7f0a05d3 = 0x7f0a05d3;

    public static int id_7f0a0629 = 0x7f0a0629;

    public static int id_7f0a0683 = 0x7f0a0683;

    public static int id_7f0a06f5 = 0x7f0a06f5;

    public static int id_7f0a0767 = 0x7f0a0767;

    public static int id_7f0a07cc = 0x7f0a07cc;

    public static int id_7f0a00df = 0x7f0a00df;

    public static int id_7f0a013f = 0x7f0a013f;

    public static int id_7f0a018e = 0x7f0a018e;

    public static int id_7f0a01fb = 0x7f0a01fb;

    public static int id_7f0a0255 = 0x7f0a0255;

    public static int id_7f0a02c4 = 0x7f0a02c4;

    public static int id_7f0a0321 = 0x7f0a0321;

    public static int id_7f0a036d = 0x7f0a036d;

    public static int id_7f0a03d5 = 0x7f0a03d5;

    public static int id_7f0a0489 = 0x7f0a0489;

    public static int id_7f0a0510 = 0x7f0a0510;

    public static int id_7f0a058f = 0x7f0a058f;

    public static int id_7f0a05d4 = 0x7f0a05d4;

    public static int id_7f0a062a = 0x7f0a062a;

    public static int id_7f0a0684 = 0x7f0a0684;

    public static int id_7f0a06f8 = 0x7f0a06f8;

    public static int id_7f0a0768 = 0x7f0a0768;

    public static int id_7f0a07cd = 0x7f0a07cd;

    public static int id_7f0a00e4 = 0x7f0a00e4;

    public static int id_7f0a0140 = 0x7f0a0140;

    public static int id_7f0a0190 = 0x7f0a0190;

    public static int id_7f0a01fc = 0x7f0a01fc;

    public static int id_7f0a0256 = 0x7f0a0256;

    public static int id_7f0a02c5 = 0x7f0a02c5;

    public static int id_7f0a0322 = 0x7f0a0322;

    public static int id_7f0a036e = 0x7f0a036e;

    public static int id_7f0a03d6 = 0x7f0a03d6;

    public static int id_7f0a048a = 0x7f0a048a;

    public static int id_7f0a0511 = 0x7f0a0511;

    public static int id_7f0a0590 = 0x7f0a0590;

    public static int id_7f0a05d8 = 0x7f0a05d8;

    public static int id_7f0a062b = 0x7f0a062b;

    public static int id_7f0a0685 = 0x7f0a0685;

    public static int id_7f0a06fb = 0x7f0a06fb;

    public static int id_7f0a0769 = 0x7f0a0769;

    public static int id_7f0a07ce = 0x7f0a07ce;

    public static int id_7f0a00e5 = 0x7f0a00e5;

    public static int id_7f0a0141 = 0x7f0a0141;

    public static int id_7f0a0193 = 0x7f0a0193;

    public static int id_7f0a01fd = 0x7f0a01fd;

    public static int id_7f0a0258 = 0x7f0a0258;

    public static int id_7f0a02c6 = 0x7f0a02c6;

    public static int id_7f0a0323 = 0x7f0a0323;

    public static int id_7f0a036f = 0x7f0a036f;

    public static int id_7f0a03d7 = 0x7f0a03d7;

    public static int id_7f0a048b = 0x7f0a048b;

    public static int id_7f0a0512 = 0x7f0a0512;

    public static int id_7f0a0591 = 0x7f0a0591;

    public static int id_7f0a05da = 0x7f0a05da;

    public static int id_7f0a062c = 0x7f0a062c;

    public static int id_7f0a0686 = 0x7f0a0686;

    public static int id_7f0a06ff = 0x7f0a06ff;

    public static int id_7f0a076a = 0x7f0a076a;

    public static int id_7f0a07cf = 0x7f0a07cf;

    public static int id_7f0a00e6 = 0x7f0a00e6;

    public static int id_7f0a0147 = 0x7f0a0147;

    public static int id_7f0a0194 = 0x7f0a0194;

    public static int id_7f0a01fe = 0x7f0a01fe;

    public static int id_7f0a0259 = 0x7f0a0259;

    public static int id_7f0a02c7 = 0x7f0a02c7;

    /**
     * Last literal before the named sign-in ids. The literal fields continue after that group,
     * starting at 0x7f0a0370.
     */
    public static int id_7f0a0324 = 0x7f0a0324;
    // sign-in, sign-up, age verification and app review screens
    public static int showWhenEnabled = R.id.showWhenEnabled;
    /**
     * showWhenEnabled and showWhenDisabled are a pair of separate ids, so two views can be shown
     * or hidden by opposite states without sharing an id.
     */
    public static int showWhenDisabled = R.id.showWhenDisabled;
    /**
     * The value view of a profile item. The next field is the layout that wraps it, so code that
     * toggles the layout also hides the value.
     */
    public static int profileItemViewValue = R.id.profile_item_view_value;
    public static int profileItemViewValueLayout = R.id.profile_item_view_value_layout;
    /**
     * Sign-in fields from here take the R entries with the auth_ prefix and drop that prefix from
     * the field name, adding Id instead. For example, addressInputId reads auth_address_input.
     */
    public static int addressInputId = R.id.auth_address_input;
    public static int addressLayoutId = R.id.auth_address_layout;
    /**
     * Birthday input. birthdayLayoutLineId is a different entry, auth_birthday_layout_line, so the
     * input and its underline are separate views.
     */
    public static int birthdayId = R.id.auth_birthday;
    public static int birthdayLayoutLineId = R.id.auth_birthday_layout_line;
    /**
     * Terms and conditions text shown during checkout sign-in. termsLabelId and termsLabel are two
     * other entries, not aliases of this one.
     */
    public static int checkoutTermsAndConditionsTextViewId = R.id.auth_checkout_terms_and_conditions_text_view;
    /**
     * cityInputId reads auth_city_input, and cityInput further down reads cityInput. They are
     * different R entries, so they do not find the same view.
     */
    public static int cityInputId = R.id.auth_city_input;
    public static int cityLabelId = R.id.auth_city_label;
    public static int cityLayoutId = R.id.auth_city_layout;
    public static int dividerViewId = R.id.auth_divider_view;
    /**
     * The auth email input. emailInput and email further down are two more distinct entries, so
     * three email fields exist under separate ids.
     */
    public static int emailInputId = R.id.auth_email_input;
    public static int emailLayoutId = R.id.auth_email_layout;
    /**
     * auth_first_name_input. It is distinct from firstNameInput and firstName, which appear in
     * other layouts.
     */
    public static int firstNameInputId = R.id.auth_first_name_input;
    public static int firstNameLayoutId = R.id.auth_first_name_layout;
    /**
     * footerBindingId and headerBindingId are the ids of included header and footer blocks on the
     * sign-in screen, not of single text views.
     */
    public static int footerBindingId = R.id.auth_footer_binding;
    public static int footerLayoutId = R.id.auth_footer_layout;
    public static int formTitleTextId = R.id.auth_form_title_text;
    public static int headerBindingId = R.id.auth_header_binding;
    public static int infoLabelId = R.id.auth_info_label;
    public static int lastNameInputId = R.id.auth_last_name_input;
    public static int lastNameLayoutId = R.id.auth_last_name_layout;
    /**
     * Phone number field for sign-in. phoneInput, phoneNumberInput and phoneNumberEditText are
     * three further separate entries.
     */
    public static int phoneNumberId = R.id.auth_phone_number;
    public static int postcodeInputId = R.id.auth_postcode_input;
    /**
     * These eight form fields spell R in full as com.seltatix.apps.stock.R. That is the same class
     * as the imported R, so the values are the same as a plain R.id reference would give.
     */
    public static int formFirstInput = com.seltatix.apps.stock.R.id.formFirstInput;
    public static int formSecondInput = com.seltatix.apps.stock.R.id.formSecondInput;
    public static int formThirdInput = com.seltatix.apps.stock.R.id.formThirdInput;
    public static int formFourthInput = com.seltatix.apps.stock.R.id.formFourthInput;
    /**
     * The layouts are listed in reverse order, fourth to first. Order does not matter, because
     * each field reads its own entry by name.
     */
    public static int formFourthInputLayout = com.seltatix.apps.stock.R.id.formFourthInputLayout;
    public static int formThirdInputLayout = com.seltatix.apps.stock.R.id.formThirdInputLayout;
    public static int formSecondInputLayout = com.seltatix.apps.stock.R.id.formSecondInputLayout;
    public static int formFirstInputLayout = com.seltatix.apps.stock.R.id.formFirstInputLayout;
    /**
     * Postcode layout. It pairs with postcodeInputId, and zipLayout and zipCodeLayout elsewhere
     * are separate entries.
     */
    public static int postcodeLayoutId = R.id.auth_postcode_layout;
    /**
     * rememberCheckBoxId and rememberLabelId are separate ids, so the label and the box can be
     * handled apart.
     */
    public static int rememberCheckBoxId = R.id.auth_remember_check_box;
    public static int rememberLabelId = R.id.auth_remember_label;
    /**
     * Scroll container of the auth form. scrollView and formScrollView further down are different
     * entries.
     */
    public static int scrollViewId = R.id.auth_scroll_view;
    /**
     * auth_store_selection. It differs from storeSelection and storePicker in the ui-layer group.
     */
    public static int storeSelectionId = R.id.auth_store_selection;
    /**
     * Submit button of the auth form. submitButton and detailSubmitButton are separate entries and
     * find different views.
     */
    public static int submitButtonId = R.id.auth_submit_button;
    /**
     * auth_terms_check_box. termsCheckBox further down reads termsCheckBox, a different entry, so
     * the two are not interchangeable.
     */
    public static int termsCheckBoxId = R.id.auth_terms_check_box;
    public static int termsLabelId = R.id.auth_terms_label;
    /**
     * The three tobacco opt-in ids: the divider, the container and its check box. The check box
     * has its own id apart from the container.
     */
    public static int tobaccoOptInDividerId = R.id.auth_tobacco_opt_in_divider;
    public static int tobaccoOptInId = R.id.auth_tobacco_opt_in;
    public static int tobaccoOptInCheckBoxId = R.id.auth_tobacco_opt_in_check_box;
    /**
     * The favorite-store group: code, name, the view itself, title, icon and price, each under a
     * separate entry.
     */
    public static int favoriteStoreCodeText = R.id.favorite_store_code_text;
    public static int favoriteStoreNameText = R.id.favorite_store_name_text;
    public static int favoriteStoreView = R.id.favorite_store_view;
    public static int favoriteStoreTitleText = R.id.favorite_store_title_text;
    public static int favoriteStoreIconImage = R.id.favorite_store_icon_image;
    public static int favoriteStorePriceText = R.id.favorite_store_price_text;

    /**
     * The literal fields resume after the named sign-in ids. The same rules apply: the value is
     * fixed in the source and the name repeats its digits.
     */
    public static int id_7f0a0370 = 0x7f0a0370;

    public static int id_7f0a03d8 = 0x7f0a03d8;

    public static int id_7f0a048c = 0x7f0a048c;

    public static int id_7f0a0514 = 0x7f0a0514;

    public static int id_7f0a0592 = 0x7f0a0592;

    public static int id_7f0a05dd = 0x7f0a05dd;

    public static int id_7f0a062d = 0x7f0a062d;

    public static int id_7f0a0687 = 0x7f0a0687;

    public static int id_7f0a0702 = 0x7f0a0702;

    public static int id_7f0a076b = 0x7f0a076b;

    /**
     * This run rises from 0x7f0a0370 to 0x7f0a07d0. The next one starts again low, at 0x7f0a00e7.
     */
    public static int id_7f0a07d0 = 0x7f0a07d0;

    /**
     * A full run of nineteen, from 0x7f0a00e7 to 0x7f0a07d1.
     */
    public static int id_7f0a00e7 = 0x7f0a00e7;

    public static int id_7f0a0148 = 0x7f0a0148;

    public static int id_7f0a019a = 0x7f0a019a;

    public static int id_7f0a01ff = 0x7f0a01ff;

    public static int id_7f0a025b = 0x7f0a025b;

    public static int id_7f0a02c8 = 0x7f0a02c8;

    public static int id_7f0a0325 = 0x7f0a0325;

    public static int id_7f0a0371 = 0x7f0a0371;

    public static int id_7f0a03db = 0x7f0a03db;

    public static int id_7f0a048d = 0x7f0a048d;

    public static int id_7f0a0515 = 0x7f0a0515;

    public static int id_7f0a0593 = 0x7f0a0593;

    public static int id_7f0a05de = 0x7f0a05de;

    public static int id_7f0a062e = 0x7f0a062e;

    public static int id_7f0a0688 = 0x7f0a0688;

    public static int id_7f0a0703 = 0x7f0a0703;

    public static int id_7f0a076c = 0x7f0a076c;

    public static int id_7f0a07d1 = 0x7f0a07d1;

    public static int id_7f0a00e8 = 0x7f0a00e8;

    public static int id_7f0a014b = 0x7f0a014b;

    public static int id_7f0a019c = 0x7f0a019c;

    public static int id_7f0a0200 = 0x7f0a0200;

    public static int id_7f0a025c = 0x7f0a025c;

    public static int id_7f0a02d4 = 0x7f0a02d4;

    public static int id_7f0a0326 = 0x7f0a0326;

    public static int id_7f0a0372 = 0x7f0a0372;

    public static int id_7f0a03dc = 0x7f0a03dc;

    public static int id_7f0a048e = 0x7f0a048e;

    public static int id_7f0a0517 = 0x7f0a0517;

    public static int id_7f0a0594 = 0x7f0a0594;

    public static int id_7f0a05df = 0x7f0a05df;

    public static int id_7f0a062f = 0x7f0a062f;

    public static int id_7f0a0689 = 0x7f0a0689;

    public static int id_7f0a0704 = 0x7f0a0704;

    public static int id_7f0a076d = 0x7f0a076d;

    public static int id_7f0a07d2 = 0x7f0a07d2;

    public static int id_7f0a00ea = 0x7f0a00ea;

    public static int id_7f0a014c = 0x7f0a014c;

    public static int id_7f0a019f = 0x7f0a019f;

    public static int id_7f0a0201 = 0x7f0a0201;

    public static int id_7f0a025d = 0x7f0a025d;

    public static int id_7f0a02db = 0x7f0a02db;

    public static int id_7f0a0327 = 0x7f0a0327;

    public static int id_7f0a0373 = 0x7f0a0373;

    public static int id_7f0a03dd = 0x7f0a03dd;

    public static int id_7f0a048f = 0x7f0a048f;

    public static int id_7f0a0518 = 0x7f0a0518;

    public static int id_7f0a0595 = 0x7f0a0595;

    public static int id_7f0a05e0 = 0x7f0a05e0;

    public static int id_7f0a0630 = 0x7f0a0630;

    public static int id_7f0a068a = 0x7f0a068a;

    public static int id_7f0a0705 = 0x7f0a0705;

    public static int id_7f0a0771 = 0x7f0a0771;

    public static int id_7f0a07d3 = 0x7f0a07d3;

    public static int id_7f0a00eb = 0x7f0a00eb;

    public static int id_7f0a014d = 0x7f0a014d;

    public static int id_7f0a01a0 = 0x7f0a01a0;

    public static int id_7f0a0202 = 0x7f0a0202;

    public static int id_7f0a025e = 0x7f0a025e;

    public static int id_7f0a02dc = 0x7f0a02dc;

    public static int id_7f0a0328 = 0x7f0a0328;

    public static int id_7f0a0375 = 0x7f0a0375;

    public static int id_7f0a03de = 0x7f0a03de;

    public static int id_7f0a0490 = 0x7f0a0490;

    public static int id_7f0a0519 = 0x7f0a0519;

    public static int id_7f0a0596 = 0x7f0a0596;

    public static int id_7f0a05e1 = 0x7f0a05e1;

    public static int id_7f0a0631 = 0x7f0a0631;

    public static int id_7f0a068b = 0x7f0a068b;

    public static int id_7f0a0706 = 0x7f0a0706;

    public static int id_7f0a0776 = 0x7f0a0776;

    public static int id_7f0a07d5 = 0x7f0a07d5;

    public static int id_7f0a00ec = 0x7f0a00ec;

    public static int id_7f0a014e = 0x7f0a014e;

    public static int id_7f0a01ad = 0x7f0a01ad;

    public static int id_7f0a0203 = 0x7f0a0203;

    public static int id_7f0a0263 = 0x7f0a0263;

    public static int id_7f0a02dd = 0x7f0a02dd;

    public static int id_7f0a0329 = 0x7f0a0329;

    public static int id_7f0a0376 = 0x7f0a0376;

    public static int id_7f0a03df = 0x7f0a03df;

    public static int id_7f0a0492 = 0x7f0a0492;

    public static int id_7f0a051a = 0x7f0a051a;

    public static int id_7f0a0597 = 0x7f0a0597;

    public static int id_7f0a05e4 = 0x7f0a05e4;

    public static int id_7f0a0632 = 0x7f0a0632;

    public static int id_7f0a068f = 0x7f0a068f;

    public static int id_7f0a0707 = 0x7f0a0707;

    public static int id_7f0a0777 = 0x7f0a0777;

    public static int id_7f0a07de = 0x7f0a07de;

    public static int id_7f0a00ee = 0x7f0a00ee;

    public static int id_7f0a014f = 0x7f0a014f;

    public static int id_7f0a01ae = 0x7f0a01ae;

    public static int id_7f0a0204 = 0x7f0a0204;

    public static int id_7f0a0266 = 0x7f0a0266;

    public static int id_7f0a02de = 0x7f0a02de;

    public static int id_7f0a032a = 0x7f0a032a;

    public static int id_7f0a0377 = 0x7f0a0377;

    public static int id_7f0a03e0 = 0x7f0a03e0;

    public static int id_7f0a0496 = 0x7f0a0496;

    public static int id_7f0a051b = 0x7f0a051b;

    public static int id_7f0a0598 = 0x7f0a0598;

    public static int id_7f0a05e5 = 0x7f0a05e5;

    public static int id_7f0a0633 = 0x7f0a0633;

    public static int id_7f0a0690 = 0x7f0a0690;

    public static int id_7f0a0709 = 0x7f0a0709;

    public static int id_7f0a0778 = 0x7f0a0778;

    /**
     * Last literal field in the class, 0x7f0a07df. Every declaration after it reads from R.
     */
    public static int id_7f0a07df = 0x7f0a07df;

    // Named members the view bindings read, valued from the app R class.
    public static int iconView = R.id.iconView;
    /**
     * actionButton and actionButtonId hold the same entry. viewIdP4, viewIdF0 and viewIdN5 further
     * down copy it as well, so five fields name this one id.
     */
    public static int actionButton = R.id.actionButton;
    public static int actionButtonId = R.id.actionButton;
    public static int actionDetailTextId = R.id.actionDetailText;
    public static int actionFooterLayoutId = R.id.actionFooterLayout;
    public static int actionLeftImageId = R.id.actionLeftImage;
    public static int actionRightImageId = R.id.actionRightImage;
    public static int actionRowButton = R.id.actionRowButton;
    public static int actionRowFirstButton = R.id.actionRowFirstButton;
    public static int actionRowFirstImage = R.id.actionRowFirstImage;
    public static int actionRowFirstText = R.id.actionRowFirstText;
    public static int actionRowIconImage = R.id.actionRowIconImage;
    public static int actionRowLabel = R.id.actionRowLabel;
    public static int actionRowSecondButton = R.id.actionRowSecondButton;
    public static int actionRowSecondImage = R.id.actionRowSecondImage;
    public static int actionRowSecondText = R.id.actionRowSecondText;
    public static int actionRowValue = R.id.actionRowValue;
    public static int actionSubtitleTextId = R.id.actionSubtitleText;
    /**
     * Holds the same entry as actionTitleText further down. The Id suffix changes only the field
     * name, not the value.
     */
    public static int actionTitleTextId = R.id.actionTitleText;
    public static int addButton = R.id.addButton;
    public static int appIcon = R.id.appIcon;
    public static int appText = R.id.appText;
    /**
     * The same entry as avatarImage.
     */
    public static int avatarImageId = R.id.avatarImage;
    /**
     * Reads R.id.titleView. viewIdN4, j, viewIdG0 and viewIdQ7 hold the same entry, so five fields
     * share it.
     */
    public static int b = R.id.titleView;
    public static int backButton = R.id.backButton;
    public static int backgroundImage = R.id.backgroundImage;
    public static int badgeText = R.id.badgeText;
    public static int badgeTextLabel = R.id.badgeTextLabel;
    /**
     * barrier and barrier2 are separate barrier entries. Others with similar names, such as
     * titleBarrier, itemBarrier, detailBarrier and menuBarrier, are all distinct from them.
     */
    public static int barrier = R.id.barrier;
    public static int barrier2 = R.id.barrier2;
    public static int barrierSubtitle = R.id.barrierSubtitle;
    public static int barrierTitle = R.id.barrierTitle;
    public static int bodyText = R.id.bodyText;
    public static int bottomLayout = R.id.bottomLayout;
    /**
     * The four grid buttons follow the name order First, Fourth, Second, Third. Each still reads
     * its own entry.
     */
    public static int buttonGridButtonFirst = R.id.buttonGridButtonFirst;
    public static int buttonGridButtonFourth = R.id.buttonGridButtonFourth;
    public static int buttonGridButtonSecond = R.id.buttonGridButtonSecond;
    public static int buttonGridButtonThird = R.id.buttonGridButtonThird;
    public static int buttonRow = R.id.buttonRow;
    public static int buttonRowFirstButton = R.id.buttonRowFirstButton;
    public static int buttonRowFirstText = R.id.buttonRowFirstText;
    public static int buttonRowFourthText = R.id.buttonRowFourthText;
    public static int buttonRowIconView = R.id.buttonRowIconView;
    public static int buttonRowSecondButton = R.id.buttonRowSecondButton;
    public static int buttonRowSecondText = R.id.buttonRowSecondText;
    public static int buttonRowThirdText = R.id.buttonRowThirdText;
    public static int buttonsIcon = R.id.buttonsIcon;
    public static int buttonsSubtitleText = R.id.buttonsSubtitleText;
    public static int buttonsTitleText = R.id.buttonsTitleText;
    /**
     * Reads R.id.subtitleView, which viewIdO4, k and viewIdH0 also copy. That is four fields for
     * one id.
     */
    public static int c = R.id.subtitleView;
    public static int captionLabel = R.id.captionLabel;
    public static int captionText = R.id.captionText;
    public static int cardArrowImageId = R.id.cardArrowImage;
    public static int cardAvatarImageId = R.id.cardAvatarImage;
    public static int cardDetail = R.id.cardDetail;
    public static int cardHeaderIconImageId = R.id.cardHeaderIconImage;
    public static int cardIcon = R.id.cardIcon;
    public static int cardPrice = R.id.cardPrice;
    public static int cardSubtitle = R.id.cardSubtitle;
    /**
     * Same entry as cardSubtitleText further down. cardTitleTextId and cardTitleText form a
     * matching pair of their own.
     */
    public static int cardSubtitleTextId = R.id.cardSubtitleText;
    public static int cardTitle = R.id.cardTitle;
    public static int cardTitleTextId = R.id.cardTitleText;
    public static int cardViewId = R.id.cardView;
    public static int cardsTitle = R.id.cardsTitle;
    public static int cartBadgeView = R.id.cartBadgeView;
    public static int cartDetailLayout = R.id.cartDetailLayout;
    public static int cartIconView = R.id.cartIconView;
    public static int cartNameText = R.id.cartNameText;
    public static int cartPriceText = R.id.cartPriceText;
    public static int cartQuantityButton = R.id.cartQuantityButton;
    public static int cartRemoveIcon = R.id.cartRemoveIcon;
    public static int cartThumbnailView = R.id.cartThumbnailView;
    public static int cartTotalText = R.id.cartTotalText;
    public static int checkBox = R.id.checkBox;
    public static int checkBoxText = R.id.checkBoxText;
    public static int checkboxRowCheckBox = R.id.checkboxRowCheckBox;
    public static int checkboxRowFirstText = R.id.checkboxRowFirstText;
    /**
     * Id of a row included inside the checkbox row. includedRow is a separate entry with a similar
     * name.
     */
    public static int checkboxRowIncludedRow = R.id.checkboxRowIncludedRow;
    public static int checkboxRowSecondText = R.id.checkboxRowSecondText;
    public static int checkoutBadgeImage = R.id.checkoutBadgeImage;
    public static int checkoutContentLayout = R.id.checkoutContentLayout;
    public static int checkoutDescriptionText = R.id.checkoutDescriptionText;
    public static int checkoutFooterText = R.id.checkoutFooterText;
    public static int checkoutIconImage = R.id.checkoutIconImage;
    public static int checkoutItemsRecycler = R.id.checkoutItemsRecycler;
    public static int checkoutNameText = R.id.checkoutNameText;
    public static int checkoutPriceText = R.id.checkoutPriceText;
    public static int checkoutPrimaryButton = R.id.checkoutPrimaryButton;
    public static int checkoutQuantityText = R.id.checkoutQuantityText;
    public static int checkoutThumbnailImage = R.id.checkoutThumbnailImage;
    public static int checkoutTotalText = R.id.checkoutTotalText;
    public static int chevronImageId = R.id.chevronImage;
    public static int closeButton = R.id.closeButton;
    public static int closeImage = R.id.closeImage;
    public static int confirmButton = R.id.confirmButton;
    /**
     * The field named content reads R.id.content from the imported R class. It is not any
     * platform-level id.
     */
    public static int content = R.id.content;
    public static int contentBarrierId = R.id.contentBarrier;
    public static int contentFrame = R.id.contentFrame;
    public static int contentLayout = R.id.contentLayout;
    public static int continueButton = R.id.continueButton;
    public static int countText = R.id.countText;
    /**
     * Reads R.id.contentLayout, the same entry as the contentLayout field.
     */
    public static int d = R.id.contentLayout;
    public static int dateText = R.id.dateText;
    public static int deleteIcon = R.id.deleteIcon;
    public static int descriptionText = R.id.descriptionText;
    public static int detailArrowImage = R.id.detailArrowImage;
    public static int detailAvatarImage = R.id.detailAvatarImage;
    public static int detailBadgeImage = R.id.detailBadgeImage;
    /**
     * Many detail fields from here name guidelines and barriers. They position other views rather
     * than showing content.
     */
    public static int detailBarrier = R.id.detailBarrier;
    public static int detailBodyText = R.id.detailBodyText;
    public static int detailBottomGuideline = R.id.detailBottomGuideline;
    public static int detailButton = R.id.detailButton;
    public static int detailCaptionText = R.id.detailCaptionText;
    public static int detailCartButton = R.id.detailCartButton;
    public static int detailCheckImage = R.id.detailCheckImage;
    public static int detailCloseImage = R.id.detailCloseImage;
    public static int detailContentLayout = R.id.detailContentLayout;
    public static int detailDateText = R.id.detailDateText;
    public static int detailEndGuideline = R.id.detailEndGuideline;
    public static int detailExtraGroup = R.id.detailExtraGroup;
    public static int detailFooterButton = R.id.detailFooterButton;
    public static int detailFourthButton = R.id.detailFourthButton;
    public static int detailGroup = R.id.detailGroup;
    public static int detailHeaderLayout = R.id.detailHeaderLayout;
    public static int detailHintText = R.id.detailHintText;
    public static int detailIconImage = R.id.detailIconImage;
    public static int detailImageView = R.id.detailImageView;
    public static int detailInfoText = R.id.detailInfoText;
    public static int detailLabelText = R.id.detailLabelText;
    public static int detailLogoImage = R.id.detailLogoImage;
    public static int detailNoteText = R.id.detailNoteText;
    public static int detailPanelActionButton = R.id.detailPanelActionButton;
    public static int detailPanelBottomGuide = R.id.detailPanelBottomGuide;
    /**
     * The detail panel ids use A to D suffixes. Each suffix is its own entry, so detailPanelIconA
     * and detailPanelIconD find different views.
     */
    public static int detailPanelCardA = R.id.detailPanelCardA;
    public static int detailPanelCardB = R.id.detailPanelCardB;
    public static int detailPanelCloseButton = R.id.detailPanelCloseButton;
    public static int detailPanelContentLayout = R.id.detailPanelContentLayout;
    public static int detailPanelDetailCard = R.id.detailPanelDetailCard;
    public static int detailPanelEndGuide = R.id.detailPanelEndGuide;
    public static int detailPanelIconA = R.id.detailPanelIconA;
    public static int detailPanelIconB = R.id.detailPanelIconB;
    public static int detailPanelIconC = R.id.detailPanelIconC;
    public static int detailPanelIconD = R.id.detailPanelIconD;
    public static int detailPanelLabelA = R.id.detailPanelLabelA;
    public static int detailPanelLabelB = R.id.detailPanelLabelB;
    public static int detailPanelLabelC = R.id.detailPanelLabelC;
    public static int detailPanelStartGuide = R.id.detailPanelStartGuide;
    public static int detailPanelTitleText = R.id.detailPanelTitleText;
    public static int detailPanelTopGuide = R.id.detailPanelTopGuide;
    public static int detailPanelValueA = R.id.detailPanelValueA;
    public static int detailPanelValueB = R.id.detailPanelValueB;
    public static int detailPhotoImage = R.id.detailPhotoImage;
    public static int detailPriceText = R.id.detailPriceText;
    public static int detailRecyclerView = R.id.detailRecyclerView;
    public static int detailSecondButton = R.id.detailSecondButton;
    public static int detailSpacer = R.id.detailSpacer;
    public static int detailStartGuideline = R.id.detailStartGuideline;
    public static int detailStatusText = R.id.detailStatusText;
    public static int detailSubmitButton = R.id.detailSubmitButton;
    public static int detailSubtitleText = R.id.detailSubtitleText;
    public static int detailText = R.id.detailText;
    /**
     * Same value as detailText. The class keeps both names, with and without Id, for several
     * entries like this.
     */
    public static int detailTextId = R.id.detailText;
    public static int detailThirdButton = R.id.detailThirdButton;
    public static int detailThumbnailImage = R.id.detailThumbnailImage;
    public static int detailTitleText = R.id.detailTitleText;
    public static int detailTopGuideline = R.id.detailTopGuideline;
    public static int detailsIcon = R.id.detailsIcon;
    public static int detailsLayout = R.id.detailsLayout;
    public static int detailsPrimaryButton = R.id.detailsPrimaryButton;
    public static int detailsSecondaryButton = R.id.detailsSecondaryButton;
    public static int divider = R.id.divider;
    public static int dividerView = R.id.dividerView;
    public static int arrowView = R.id.arrowView;
    public static int emptyText = R.id.emptyText;
    public static int endBarrier = R.id.endBarrier;
    public static int endGuideline = R.id.endGuideline;
    public static int endText = R.id.endText;
    public static int extendedCardButton = R.id.extendedCardButton;
    public static int extendedContentLayout = R.id.extendedContentLayout;
    public static int extendedLogoImage = R.id.extendedLogoImage;
    public static int extendedTitleText = R.id.extendedTitleText;
    /**
     * Reads R.id.footerLayout, the entry the footerLayout field also holds.
     */
    public static int f = R.id.footerLayout;
    public static int favoriteIcon = R.id.favoriteIcon;
    public static int firstButton = R.id.firstButton;
    public static int firstCard = R.id.firstCard;
    public static int firstCardBadge = R.id.firstCardBadge;
    public static int firstCardIcon = R.id.firstCardIcon;
    public static int firstCardText = R.id.firstCardText;
    public static int firstLabelText = R.id.firstLabelText;
    public static int firstList = R.id.firstList;
    /**
     * firstSectionId, secondSectionId and thirdSectionId read firstSection, secondSection and
     * thirdSection.
     */
    public static int firstSectionId = R.id.firstSection;
    public static int firstText = R.id.firstText;
    /**
     * Same entry as firstText. secondTextId, thirdTextId and fourthTextId repeat the pattern for
     * their own entries.
     */
    public static int firstTextId = R.id.firstText;
    public static int footer = R.id.footer;
    public static int footerLabel = R.id.footerLabel;
    public static int footerLayout = R.id.footerLayout;
    public static int footerRow = R.id.footerRow;
    public static int footerRowText = R.id.footerRowText;
    public static int footerText = R.id.footerText;
    public static int formSubtitleText = R.id.formSubtitleText;
    public static int formTitleText = R.id.formTitleText;
    public static int fourthText = R.id.fourthText;
    public static int fourthTextId = R.id.fourthText;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int fragmentHostContainer = R.id.fragmentHostContainer;
    public static int closeView = R.id.closeView;
    public static int guideline = R.id.guideline;
    public static int guidelineDividerId = R.id.guidelineDivider;
    public static int guidelineIconImageId = R.id.guidelineIconImage;
    public static int guidelineId = R.id.guideline;
    /**
     * guideline and guidelineId copy one entry. The other guideline fields each read a separate
     * entry with a longer name.
     */
    public static int guidelineLeftTextId = R.id.guidelineLeftText;
    public static int guidelineRecyclerViewId = R.id.guidelineRecyclerView;
    public static int guidelineRightTextId = R.id.guidelineRightText;
    public static int guidelineSeparatorId = R.id.guidelineSeparator;
    public static int guidelineTextDividerGuide = R.id.guidelineTextDividerGuide;
    public static int guidelineTextHeaderText = R.id.guidelineTextHeaderText;
    public static int guidelineTextUnitText = R.id.guidelineTextUnitText;
    public static int guidelineTextValueText = R.id.guidelineTextValueText;
    public static int guidelineTitleTextId = R.id.guidelineTitleText;
    public static int headerLayout = R.id.headerLayout;
    public static int headerRow = R.id.headerRow;
    public static int headerRowText = R.id.headerRowText;
    public static int headerSection = R.id.headerSection;
    public static int headerText = R.id.headerText;
    public static int headlineText = R.id.headlineText;
    public static int hintLabel = R.id.hintLabel;
    public static int hintText = R.id.hintText;
    /**
     * icon, viewIdL4 and viewIdCf all read R.id.icon.
     */
    public static int icon = R.id.icon;
    public static int iconDetailsIcon = R.id.iconDetailsIcon;
    public static int iconDetailsTitle = R.id.iconDetailsTitle;
    public static int iconDetailsValue = R.id.iconDetailsValue;
    public static int iconFive = R.id.iconFive;
    public static int iconFour = R.id.iconFour;
    public static int iconImage = R.id.iconImage;
    /**
     * Same value as iconImage.
     */
    public static int iconImageId = R.id.iconImage;
    public static int iconTextIcon = R.id.iconTextIcon;
    public static int iconTextPrimaryTextId = R.id.iconTextPrimaryText;
    public static int iconTextSecondaryTextId = R.id.iconTextSecondaryText;
    public static int iconTextSubtitle = R.id.iconTextSubtitle;
    public static int iconTextTitle = R.id.iconTextTitle;
    public static int iconThree = R.id.iconThree;
    public static int iconTwo = R.id.iconTwo;
    public static int imageCardIconImageId = R.id.imageCardIconImage;
    public static int imageCardImageCenter = R.id.imageCardImageCenter;
    public static int imageCardImageRight = R.id.imageCardImageRight;
    public static int imageCardLabelTextId = R.id.imageCardLabelText;
    public static int imageCardTextBottom = R.id.imageCardTextBottom;
    public static int imageCardTextTop = R.id.imageCardTextTop;
    public static int imageContainer = R.id.imageContainer;
    public static int imageRowCaptionText = R.id.imageRowCaptionText;
    public static int imageRowImageA = R.id.imageRowImageA;
    public static int imageRowImageB = R.id.imageRowImageB;
    public static int imageRowImageC = R.id.imageRowImageC;
    public static int imageRowInnerLayout = R.id.imageRowInnerLayout;
    public static int imageRowLabelText = R.id.imageRowLabelText;
    public static int imageRowThumbImage = R.id.imageRowThumbImage;
    public static int imageRowValueText = R.id.imageRowValueText;
    public static int imageTextButtonActionButton = R.id.imageTextButtonActionButton;
    public static int imageTextButtonIconImage = R.id.imageTextButtonIconImage;
    public static int imageTextButtonSubtitleText = R.id.imageTextButtonSubtitleText;
    public static int imageTextButtonTitleText = R.id.imageTextButtonTitleText;
    public static int includedRow = R.id.includedRow;
    public static int indicatorImage = R.id.indicatorImage;
    public static int infoIcon = R.id.infoIcon;
    public static int infoSubtitle = R.id.infoSubtitle;
    public static int infoTitle = R.id.infoTitle;
    public static int itemBarrier = R.id.itemBarrier;
    public static int itemConfirmButton = R.id.itemConfirmButton;
    public static int itemDetailOne = R.id.itemDetailOne;
    public static int itemDetailThree = R.id.itemDetailThree;
    public static int itemDetailTwo = R.id.itemDetailTwo;
    public static int itemIconFour = R.id.itemIconFour;
    public static int itemIconImage = R.id.itemIconImage;
    public static int itemIconOne = R.id.itemIconOne;
    public static int itemIconThree = R.id.itemIconThree;
    public static int itemIconTwo = R.id.itemIconTwo;
    public static int itemList = R.id.itemList;
    public static int itemRowDividerView = R.id.itemRowDividerView;
    public static int itemRowImageIcon = R.id.itemRowImageIcon;
    public static int itemRowLayoutLeft = R.id.itemRowLayoutLeft;
    public static int itemRowLayoutRight = R.id.itemRowLayoutRight;
    public static int itemRowTextDescription = R.id.itemRowTextDescription;
    public static int itemRowTextFooter = R.id.itemRowTextFooter;
    public static int itemRowTextTitle = R.id.itemRowTextTitle;
    public static int itemSubtitle = R.id.itemSubtitle;
    public static int itemSubtitleText = R.id.itemSubtitleText;
    public static int itemTitle = R.id.itemTitle;
    public static int itemTitleText = R.id.itemTitleText;
    public static int itemsList = R.id.itemsList;
    /**
     * Sits among the label fields in the list, though its entry is priceView. priceText, cardPrice
     * and detailPriceText are separate entries.
     */
    public static int priceView = R.id.priceView;
    public static int label = R.id.label;
    public static int labelIconImage = R.id.labelIconImage;
    public static int labelOne = R.id.labelOne;
    public static int labelText = R.id.labelText;
    public static int labelTwo = R.id.labelTwo;
    public static int labelledEndIcon = R.id.labelledEndIcon;
    public static int labelledStartIcon = R.id.labelledStartIcon;
    public static int labelledSubtitleText = R.id.labelledSubtitleText;
    public static int labelledTitleText = R.id.labelledTitleText;
    public static int leadingIconId = R.id.leadingIcon;
    public static int leftIcon = R.id.leftIcon;
    public static int leftImage = R.id.leftImage;
    public static int lineText = R.id.lineText;
    public static int list = R.id.list;
    public static int listHeaderLayout = R.id.listHeaderLayout;
    public static int listHeaderText = R.id.listHeaderText;
    public static int listRecycler = R.id.listRecycler;
    public static int listRecyclerView = R.id.listRecyclerView;
    public static int listTitle = R.id.listTitle;
    public static int logoImage = R.id.logoImage;
    public static int mainFragment = R.id.mainFragment;
    public static int materialCardActionButton = R.id.materialCardActionButton;
    public static int materialCardDetailText = R.id.materialCardDetailText;
    public static int materialCardLeadingIcon = R.id.materialCardLeadingIcon;
    public static int materialCardMenuIcon = R.id.materialCardMenuIcon;
    public static int materialCardSubtitleText = R.id.materialCardSubtitleText;
    public static int materialCardTitleText = R.id.materialCardTitleText;
    public static int materialCardTrailingIcon = R.id.materialCardTrailingIcon;
    public static int menuButton = R.id.menuButton;
    public static int messageText = R.id.messageText;
    public static int nameText = R.id.nameText;
    /**
     * Shares nameText with the nameText field.
     */
    public static int nameTextId = R.id.nameText;
    public static int noteText = R.id.noteText;
    public static int notesLabel = R.id.notesLabel;
    public static int optionButton = R.id.optionButton;
    public static int optionIcon = R.id.optionIcon;
    public static int optionSubtitle = R.id.optionSubtitle;
    public static int optionTitle = R.id.optionTitle;
    public static int optionsConfirmButton = R.id.optionsConfirmButton;
    public static int optionsDropdown = R.id.optionsDropdown;
    public static int optionsFirstRadio = R.id.optionsFirstRadio;
    public static int optionsLabelFour = R.id.optionsLabelFour;
    public static int optionsLabelOne = R.id.optionsLabelOne;
    public static int optionsLabelThree = R.id.optionsLabelThree;
    public static int optionsLabelTwo = R.id.optionsLabelTwo;
    public static int optionsSecondRadio = R.id.optionsSecondRadio;
    public static int optionsSection = R.id.optionsSection;
    public static int optionsSectionOne = R.id.optionsSectionOne;
    public static int optionsSectionTwo = R.id.optionsSectionTwo;
    public static int orFooterText = R.id.orFooterText;
    public static int orderFooterAction = R.id.orderFooterAction;
    public static int orderFooterContent = R.id.orderFooterContent;
    public static int orderFooterRecycler = R.id.orderFooterRecycler;
    public static int orderItemBadge = R.id.orderItemBadge;
    public static int orderItemIcon = R.id.orderItemIcon;
    public static int orderItemPrice = R.id.orderItemPrice;
    public static int orderItemSubtitle = R.id.orderItemSubtitle;
    public static int orderItemTitle = R.id.orderItemTitle;
    public static int orderListFifthLabel = R.id.orderListFifthLabel;
    public static int orderListFirstLabel = R.id.orderListFirstLabel;
    public static int orderListFourthLabel = R.id.orderListFourthLabel;
    public static int orderListRecycler = R.id.orderListRecycler;
    public static int orderListSecondLabel = R.id.orderListSecondLabel;
    public static int orderListThirdLabel = R.id.orderListThirdLabel;
    public static int orderStatusBadge = R.id.orderStatusBadge;
    public static int orderStatusContent = R.id.orderStatusContent;
    public static int orderStatusIcon = R.id.orderStatusIcon;
    public static int orderStatusPrimaryButton = R.id.orderStatusPrimaryButton;
    public static int orderStatusSecondaryButton = R.id.orderStatusSecondaryButton;
    public static int orderStatusSubtitle = R.id.orderStatusSubtitle;
    public static int orderStatusText = R.id.orderStatusText;
    public static int orderStatusTitle = R.id.orderStatusTitle;
    public static int orderSummaryAddressText = R.id.orderSummaryAddressText;
    public static int orderSummaryButtonAction = R.id.orderSummaryButtonAction;
    public static int orderSummaryButtonConfirm = R.id.orderSummaryButtonConfirm;
    public static int orderSummaryDetailsLayout = R.id.orderSummaryDetailsLayout;
    public static int orderSummaryGuideline = R.id.orderSummaryGuideline;
    public static int orderSummaryImageArrow = R.id.orderSummaryImageArrow;
    public static int orderSummaryImageBadge = R.id.orderSummaryImageBadge;
    public static int orderSummaryImageIcon = R.id.orderSummaryImageIcon;
    public static int orderSummaryImageLogo = R.id.orderSummaryImageLogo;
    public static int orderSummaryImageStatus = R.id.orderSummaryImageStatus;
    public static int orderSummaryLayoutContent = R.id.orderSummaryLayoutContent;
    public static int orderSummaryLayoutFooter = R.id.orderSummaryLayoutFooter;
    public static int orderSummaryLayoutHeader = R.id.orderSummaryLayoutHeader;
    public static int orderSummaryLayoutPanel = R.id.orderSummaryLayoutPanel;
    public static int orderSummaryLayoutRow = R.id.orderSummaryLayoutRow;
    public static int orderSummaryNameText = R.id.orderSummaryNameText;
    public static int orderSummaryPriceText = R.id.orderSummaryPriceText;
    public static int orderSummaryStatusText = R.id.orderSummaryStatusText;
    public static int orderSummaryTaxText = R.id.orderSummaryTaxText;
    public static int orderSummaryTextCaption = R.id.orderSummaryTextCaption;
    public static int orderSummaryTextFooter = R.id.orderSummaryTextFooter;
    public static int orderSummaryTextHint = R.id.orderSummaryTextHint;
    public static int orderSummaryTextLabel = R.id.orderSummaryTextLabel;
    public static int orderSummaryTextMessage = R.id.orderSummaryTextMessage;
    public static int orderSummaryTextPrice = R.id.orderSummaryTextPrice;
    public static int orderSummaryTextPrimary = R.id.orderSummaryTextPrimary;
    public static int orderSummaryTextSecondary = R.id.orderSummaryTextSecondary;
    public static int orderSummaryTextValue = R.id.orderSummaryTextValue;
    public static int orderSummaryTotalText = R.id.orderSummaryTotalText;
    public static int overlayView = R.id.overlayView;
    public static int panelActionButtonId = R.id.panelActionButton;
    public static int panelContentLayout = R.id.panelContentLayout;
    /**
     * panelContentLayout and panelContentLayoutId share one entry, as do panelRecyclerView and
     * panelRecyclerViewId.
     */
    public static int panelContentLayoutId = R.id.panelContentLayout;
    public static int panelFooterLayout = R.id.panelFooterLayout;
    public static int panelImage = R.id.panelImage;
    public static int panelRecyclerView = R.id.panelRecyclerView;
    public static int panelRecyclerViewId = R.id.panelRecyclerView;
    public static int panelTitleText = R.id.panelTitleText;
    public static int photoImage = R.id.photoImage;
    public static int placeholderFrameOne = R.id.placeholderFrameOne;
    public static int placeholderFrameThree = R.id.placeholderFrameThree;
    public static int placeholderFrameTwo = R.id.placeholderFrameTwo;
    public static int placeholderViewFive = R.id.placeholderViewFive;
    public static int placeholderViewFour = R.id.placeholderViewFour;
    public static int placeholderViewOne = R.id.placeholderViewOne;
    public static int placeholderViewSix = R.id.placeholderViewSix;
    public static int placeholderViewThree = R.id.placeholderViewThree;
    public static int placeholderViewTwo = R.id.placeholderViewTwo;
    public static int priceText = R.id.priceText;
    /**
     * primaryButton shares its entry with h, and secondaryButton shares its entry with i.
     */
    public static int primaryButton = R.id.primaryButton;
    public static int primaryLabel = R.id.primaryLabel;
    public static int primaryText = R.id.primaryText;
    public static int primaryToggle = R.id.primaryToggle;
    public static int productCardButton = R.id.productCardButton;
    public static int productDivider = R.id.productDivider;
    public static int productImage = R.id.productImage;
    public static int productRecyclerView = R.id.productRecyclerView;
    public static int productSubtitle = R.id.productSubtitle;
    public static int productTitle = R.id.productTitle;
    public static int profileActionButtonId = R.id.profileActionButton;
    public static int profileDividerId = R.id.profileDivider;
    public static int profileHeaderSectionId = R.id.profileHeaderSection;
    public static int profileSubtitleTextId = R.id.profileSubtitleText;
    public static int profileTitleTextId = R.id.profileTitleText;
    public static int quantityText = R.id.quantityText;
    public static int radioButton = R.id.radioButton;
    public static int receiptDateText = R.id.receiptDateText;
    public static int receiptItemText = R.id.receiptItemText;
    public static int receiptItemsLayout = R.id.receiptItemsLayout;
    public static int receiptQuantityText = R.id.receiptQuantityText;
    public static int receiptStoreText = R.id.receiptStoreText;
    public static int receiptTimeText = R.id.receiptTimeText;
    public static int receiptTotalText = R.id.receiptTotalText;
    public static int recyclerCardCardView = R.id.recyclerCardCardView;
    public static int recyclerCardChevronIcon = R.id.recyclerCardChevronIcon;
    public static int recyclerCardFooterCard = R.id.recyclerCardFooterCard;
    public static int recyclerCardHeader = R.id.recyclerCardHeader;
    public static int recyclerCardIconView = R.id.recyclerCardIconView;
    public static int recyclerCardItemList = R.id.recyclerCardItemList;
    public static int recyclerCardPriceText = R.id.recyclerCardPriceText;
    public static int recyclerCardRecyclerView = R.id.recyclerCardRecyclerView;
    public static int recyclerCardStatusText = R.id.recyclerCardStatusText;
    public static int recyclerCardSubtitleText = R.id.recyclerCardSubtitleText;
    public static int recyclerCardTitleText = R.id.recyclerCardTitleText;
    public static int recyclerContainerList = R.id.recyclerContainerList;
    public static int rightIcon = R.id.rightIcon;
    public static int rightImage = R.id.rightImage;
    public static int rowActionButton = R.id.rowActionButton;
    public static int rowIconImageId = R.id.rowIconImage;
    public static int rowSubtitleText = R.id.rowSubtitleText;
    /**
     * rowSubtitleText and rowSubtitleTextId are one entry. So are rowTitleText and rowTitleTextId.
     */
    public static int rowSubtitleTextId = R.id.rowSubtitleText;
    public static int rowTitleText = R.id.rowTitleText;
    public static int rowTitleTextId = R.id.rowTitleText;
    public static int rowTrailingImageId = R.id.rowTrailingImage;
    public static int scrollContentActionButton = R.id.scrollContentActionButton;
    public static int scrollContentBadgeImage = R.id.scrollContentBadgeImage;
    public static int scrollContentDateText = R.id.scrollContentDateText;
    public static int scrollContentDetailText = R.id.scrollContentDetailText;
    public static int scrollContentLayout = R.id.scrollContentLayout;
    public static int scrollContentLogoImage = R.id.scrollContentLogoImage;
    public static int scrollContentPriceText = R.id.scrollContentPriceText;
    public static int scrollContentStatusText = R.id.scrollContentStatusText;
    public static int scrollContentSubtitleText = R.id.scrollContentSubtitleText;
    public static int scrollContentTitleText = R.id.scrollContentTitleText;
    public static int secondButton = R.id.secondButton;
    public static int secondCard = R.id.secondCard;
    public static int secondCardBadge = R.id.secondCardBadge;
    public static int secondCardIcon = R.id.secondCardIcon;
    public static int secondCardText = R.id.secondCardText;
    public static int secondLabelText = R.id.secondLabelText;
    public static int secondList = R.id.secondList;
    public static int secondSectionId = R.id.secondSection;
    public static int secondText = R.id.secondText;
    public static int secondTextId = R.id.secondText;
    public static int secondaryButton = R.id.secondaryButton;
    public static int secondaryLabel = R.id.secondaryLabel;
    public static int secondaryText = R.id.secondaryText;
    public static int secondaryToggle = R.id.secondaryToggle;
    public static int sectionSubtitle = R.id.sectionSubtitle;
    public static int sectionTitle = R.id.sectionTitle;
    public static int selectButton = R.id.selectButton;
    public static int separator = R.id.separator;
    public static int separatorView = R.id.separatorView;
    public static int shareIcon = R.id.shareIcon;
    public static int startGuideline = R.id.startGuideline;
    public static int startText = R.id.startText;
    public static int statusLabel = R.id.statusLabel;
    public static int statusText = R.id.statusText;
    /**
     * statusText and statusTextId copy one entry. statusLabel is a different view.
     */
    public static int statusTextId = R.id.statusText;
    public static int submitButton = R.id.submitButton;
    public static int subtitle = R.id.subtitle;
    public static int subtitleText = R.id.subtitleText;
    public static int summaryLayout = R.id.summaryLayout;
    public static int summarySubtitle = R.id.summarySubtitle;
    public static int tabDividerId = R.id.tabDivider;
    public static int tabLayout = R.id.tabLayout;
    /**
     * tabLayout and tabLayoutId are aliases. tabPagerTabLayout, tabPager, tabPagerPager,
     * tabViewPagerId and viewPager are all distinct entries.
     */
    public static int tabLayoutId = R.id.tabLayout;
    public static int tabPager = R.id.tabPager;
    public static int tabPagerImageView = R.id.tabPagerImageView;
    public static int tabPagerPager = R.id.tabPagerPager;
    public static int tabPagerTabLayout = R.id.tabPagerTabLayout;
    public static int tabViewPagerId = R.id.tabViewPager;
    public static int tagList = R.id.tagList;
    public static int tertiaryLabel = R.id.tertiaryLabel;
    public static int tertiaryText = R.id.tertiaryText;
    public static int tertiaryToggle = R.id.tertiaryToggle;
    public static int textFive = R.id.textFive;
    public static int textFour = R.id.textFour;
    public static int textImageIconImageId = R.id.textImageIconImage;
    public static int textImageTitleTextId = R.id.textImageTitleText;
    public static int textSeven = R.id.textSeven;
    public static int textSix = R.id.textSix;
    public static int textThree = R.id.textThree;
    public static int thirdCard = R.id.thirdCard;
    public static int thirdCardBadge = R.id.thirdCardBadge;
    public static int thirdCardIcon = R.id.thirdCardIcon;
    public static int thirdCardText = R.id.thirdCardText;
    public static int thirdList = R.id.thirdList;
    public static int thirdSectionId = R.id.thirdSection;
    public static int thirdText = R.id.thirdText;
    public static int thirdTextId = R.id.thirdText;
    public static int threeTextAddressText = R.id.threeTextAddressText;
    public static int threeTextNameText = R.id.threeTextNameText;
    public static int threeTextPhoneText = R.id.threeTextPhoneText;
    public static int thumbnail = R.id.thumbnail;
    public static int thumbnailImage = R.id.thumbnailImage;
    public static int timelineActionButton = R.id.timelineActionButton;
    public static int timelineButtonRow = R.id.timelineButtonRow;
    public static int timelineCloseButton = R.id.timelineCloseButton;
    public static int timelineEndGuideline = R.id.timelineEndGuideline;
    public static int timelineStartGuideline = R.id.timelineStartGuideline;
    public static int timelineTextFour = R.id.timelineTextFour;
    public static int timelineTextOne = R.id.timelineTextOne;
    public static int timelineTextThree = R.id.timelineTextThree;
    public static int timelineTextTwo = R.id.timelineTextTwo;
    public static int timelineTitleText = R.id.timelineTitleText;
    public static int title = R.id.title;
    public static int titleActionButton = R.id.titleActionButton;
    public static int titleBarrier = R.id.titleBarrier;
    public static int titleCard = R.id.titleCard;
    public static int titleSubtitleTextSubtitle = R.id.titleSubtitleTextSubtitle;
    public static int titleSubtitleTextTitle = R.id.titleSubtitleTextTitle;
    public static int titleText = R.id.titleText;
    public static int titleTextView = R.id.titleTextView;
    public static int toggleOptionButton = R.id.toggleOptionButton;
    public static int toolbar = R.id.toolbar;
    public static int totalText = R.id.totalText;
    /**
     * Same entry as viewIdCiUpper.
     */
    public static int trailingIconId = R.id.trailingIcon;
    public static int twoTextPrimaryTextId = R.id.twoTextPrimaryText;
    public static int twoTextSecondaryTextId = R.id.twoTextSecondaryText;
    public static int value = R.id.value;
    public static int valueLabel = R.id.valueLabel;
    public static int valueText = R.id.valueText;
    /**
     * The viewId fields from here carry short letter-digit suffixes but read descriptive R
     * entries. For example, viewIdL4 holds R.id.icon. The suffix says nothing about the value, so
     * read each initializer.
     */
    public static int viewIdL4 = R.id.icon;
    public static int viewIdN4 = R.id.titleView;
    public static int viewIdO4 = R.id.subtitleView;
    public static int viewIdP4 = R.id.actionButton;
    public static int actionInputField = R.id.actionInputField;
    public static int actionTitleText = R.id.actionTitleText;
    public static int amountText = R.id.amountText;
    public static int animationFooter = R.id.animationFooter;
    public static int animationTitle = R.id.animationTitle;
    public static int animationView = R.id.animationView;
    public static int cardIconImageId = R.id.cardIconImage;
    public static int cardItemIconImageId = R.id.cardItemIconImage;
    public static int cardItemSubtitleTextId = R.id.cardItemSubtitleText;
    public static int cardItemTitleTextId = R.id.cardItemTitleText;
    public static int cardPrimaryTextId = R.id.cardPrimaryText;
    public static int cardSecondaryTextId = R.id.cardSecondaryText;
    public static int checkBoxLabel = R.id.checkBoxLabel;
    public static int checkoutActionButton = R.id.checkoutActionButton;
    public static int checkoutAmountText = R.id.checkoutAmountText;
    public static int checkoutBannerLayout = R.id.checkoutBannerLayout;
    public static int checkoutBottomLayout = R.id.checkoutBottomLayout;
    public static int checkoutCaptionText = R.id.checkoutCaptionText;
    public static int checkoutCheckBox = R.id.checkoutCheckBox;
    public static int checkoutContainerLayout = R.id.checkoutContainerLayout;
    public static int checkoutDetailText = R.id.checkoutDetailText;
    public static int checkoutFooterButton = R.id.checkoutFooterButton;
    public static int checkoutFooterLayout = R.id.checkoutFooterLayout;
    public static int checkoutHeaderLayout = R.id.checkoutHeaderLayout;
    public static int checkoutHintText = R.id.checkoutHintText;
    public static int checkoutLeftLayout = R.id.checkoutLeftLayout;
    public static int checkoutRightLayout = R.id.checkoutRightLayout;
    public static int checkoutScrollView = R.id.checkoutScrollView;
    public static int checkoutSecondButton = R.id.checkoutSecondButton;
    public static int checkoutSectionLayout = R.id.checkoutSectionLayout;
    public static int checkoutSubtitleText = R.id.checkoutSubtitleText;
    public static int checkoutThirdButton = R.id.checkoutThirdButton;
    public static int checkoutTitleText = R.id.checkoutTitleText;
    public static int checkoutTopLayout = R.id.checkoutTopLayout;
    public static int checkoutViewA = R.id.checkoutViewA;
    public static int checkoutViewB = R.id.checkoutViewB;
    public static int checkoutViewC = R.id.checkoutViewC;
    public static int checkoutViewD = R.id.checkoutViewD;
    public static int checkoutViewE = R.id.checkoutViewE;
    public static int checkoutViewF = R.id.checkoutViewF;
    public static int checkoutViewG = R.id.checkoutViewG;
    public static int closeIcon = R.id.closeIcon;
    public static int container = R.id.container;
    public static int editTextActionButton = R.id.editTextActionButton;
    public static int editTextDivider = R.id.editTextDivider;
    public static int editTextInput = R.id.editTextInput;
    public static int fifthRow = R.id.fifthRow;
    public static int firstRow = R.id.firstRow;
    public static int fourthRow = R.id.fourthRow;
    /**
     * Reads R.id.primaryButton, the same entry as primaryButton.
     */
    public static int h = R.id.primaryButton;
    public static int helperTextId = R.id.helperText;
    /**
     * Reads R.id.secondaryButton, the same entry as secondaryButton.
     */
    public static int i = R.id.secondaryButton;
    public static int image = R.id.image;
    public static int inputField = R.id.inputField;
    public static int inputFieldId = R.id.inputField;
    public static int inputLayout = R.id.inputLayout;
    public static int inputLayoutId = R.id.inputLayout;
    /**
     * Another copy of R.id.titleView.
     */
    public static int j = R.id.titleView;
    /**
     * A copy of R.id.subtitleView.
     */
    public static int k = R.id.subtitleView;
    public static int secondRow = R.id.secondRow;
    public static int statusAnimationOne = R.id.statusAnimationOne;
    public static int statusAnimationTwo = R.id.statusAnimationTwo;
    public static int statusCaption = R.id.statusCaption;
    public static int text = R.id.text;
    public static int textViewId = R.id.textView;
    public static int thirdRow = R.id.thirdRow;
    public static int viewIdBi = R.id.groupContent;
    public static int viewIdCf = R.id.icon;
    /**
     * viewIdCiLower, viewIdI8 and animation all hold R.id.animation. The Lower and Upper suffixes
     * separate two fields whose names differ only in case, and the two read different entries.
     */
    public static int viewIdCiLower = R.id.animation;
    public static int viewIdCiUpper = R.id.trailingIcon;
    /**
     * Shares R.id.divider with the divider field.
     */
    public static int viewIdDi = R.id.divider;
    public static int viewIdEi = R.id.caption;
    public static int viewIdF0 = R.id.actionButton;
    public static int viewIdG0 = R.id.titleView;
    public static int viewIdH0 = R.id.subtitleView;
    public static int viewIdHf = R.id.video;
    public static int viewIdI0 = R.id.topCard;
    public static int viewIdI5 = R.id.rightLabel;
    public static int viewIdI8 = R.id.animation;
    public static int viewIdJ0 = R.id.leftLabel;
    public static int viewIdJ5 = R.id.bottomCard;
    /**
     * viewIdJ8 and viewIdNi both hold badgeIcon. viewIdMi and viewIdV9 both hold badgeText, which
     * the badgeText field also copies.
     */
    public static int viewIdJ8 = R.id.badgeIcon;
    public static int viewIdKi = R.id.spacerTop;
    public static int viewIdLi = R.id.spacerBottom;
    public static int viewIdMi = R.id.badgeText;
    public static int viewIdN5 = R.id.actionButton;
    public static int viewIdNi = R.id.badgeIcon;
    public static int viewIdQ7 = R.id.titleView;
    /**
     * Same entry as the iconView field.
     */
    public static int viewIdR7 = R.id.iconView;
    public static int viewIdV9 = R.id.badgeText;
    public static int viewIdWi = R.id.footerTextB;
    public static int viewIdXi = R.id.footerDivider;
    public static int viewIdYh = R.id.footerTextA;
    /**
     * Three progress segments, each with its own fill id, so each segment and its fill can be
     * sized or tinted apart.
     */
    public static int progressSegment1 = R.id.progress_segment_1;
    public static int progressSegment2 = R.id.progress_segment_2;
    public static int progressSegment3 = R.id.progress_segment_3;
    public static int progressSegmentFill1 = R.id.progress_segment_fill_1;
    public static int progressSegmentFill2 = R.id.progress_segment_fill_2;
    public static int progressSegmentFill3 = R.id.progress_segment_fill_3;
    public static int arrowImage = R.id.arrowImage;
    public static int avatarImage = R.id.avatarImage;
    public static int badgeImage = R.id.badgeImage;
    public static int cardContainer = R.id.cardContainer;
    public static int cardSubtitleText = R.id.cardSubtitleText;
    public static int cardTitleText = R.id.cardTitleText;
    /**
     * cityInput and cityLayout are the generic form's city pair. The auth form's city fields read
     * entries with the auth_ prefix.
     */
    public static int cityInput = R.id.cityInput;
    public static int cityLayout = R.id.cityLayout;
    public static int contentContainer = R.id.contentContainer;
    public static int countryLayout = R.id.countryLayout;
    public static int discountInput = R.id.discountInput;
    public static int discountLayout = R.id.discountLayout;
    public static int emailInput = R.id.emailInput;
    public static int emailLayout = R.id.emailLayout;
    public static int imageIcon = R.id.imageIcon;
    public static int includeSummary = R.id.includeSummary;
    public static int includeTotals = R.id.includeTotals;
    public static int includedBlock = R.id.includedBlock;
    public static int labelFirst = R.id.labelFirst;
    public static int labelSecond = R.id.labelSecond;
    public static int leftPanel = R.id.leftPanel;
    public static int mainContainer = R.id.mainContainer;
    public static int nameInput = R.id.nameInput;
    public static int nameLayout = R.id.nameLayout;
    public static int noteInput = R.id.noteInput;
    public static int phoneInput = R.id.phoneInput;
    public static int phoneLayout = R.id.phoneLayout;
    public static int promoInput = R.id.promoInput;
    public static int promoLayout = R.id.promoLayout;
    public static int rightPanel = R.id.rightPanel;
    public static int rowLayout1 = R.id.rowLayout1;
    public static int rowLayout2 = R.id.rowLayout2;
    public static int scrollView = R.id.scrollView;
    // rewards program page: where its texts move once the sign-up block hides (RewardProgramFragment)
    public static int headerTextAnchor = R.id.headerLayout;
    /**
     * Holds R.id.screenTitleText, the same value as screenTitleText further down.
     */
    public static int exploreTextAnchor = R.id.screenTitleText;
    public static int stateInput = R.id.stateInput;
    public static int stateLayout = R.id.stateLayout;
    public static int summaryTitle = R.id.summaryTitle;
    public static int summaryValue = R.id.summaryValue;
    public static int thumbImage = R.id.thumbImage;
    public static int zipInput = R.id.zipInput;
    public static int zipLayout = R.id.zipLayout;
    public static int cardLabel = R.id.cardLabel;
    public static int cardCaption = R.id.cardCaption;
    public static int cardList = R.id.cardList;
    public static int summaryHeader = R.id.summaryHeader;
    public static int summaryFooter = R.id.summaryFooter;
    public static int animation = R.id.animation;
    public static int firstNameLayout = R.id.firstNameLayout;
    /**
     * firstName and firstNameLayout are a separate pair from firstNameInputId and firstNameInput.
     */
    public static int firstName = R.id.firstName;
    public static int lastNameLayout = R.id.lastNameLayout;
    public static int lastName = R.id.lastName;
    public static int email = R.id.email;
    public static int titleCodeLayout = R.id.titleCodeLayout;
    public static int titleCode = R.id.titleCode;
    public static int screenSubtitleText = R.id.screenSubtitleText;
    public static int tabsContainer = R.id.tabsContainer;
    public static int screenActionButton = R.id.screenActionButton;
    public static int screenTitleText = R.id.screenTitleText;
    public static int loadingAnimation = R.id.loadingAnimation;
    public static int viewPager = R.id.viewPager;
    public static int backImage = R.id.backImage;
    public static int searchImage = R.id.searchImage;
    public static int actionText = R.id.actionText;
    public static int emptyStateTitle = R.id.emptyStateTitle;
    public static int emptyStateList = R.id.emptyStateList;
    public static int emptyState = R.id.emptyState;
    public static int listButton = R.id.listButton;
    public static int listContainer = R.id.listContainer;
    public static int listEmptyState = R.id.listEmptyState;
    public static int listIncludedBar = R.id.listIncludedBar;
    public static int listSwipeRefresh = R.id.listSwipeRefresh;
    public static int listView = R.id.listView;
    public static int placeholderView = R.id.placeholderView;
    public static int recyclerView = R.id.recyclerView;
    public static int refreshLayout = R.id.refreshLayout;
    public static int secondaryList = R.id.secondaryList;
    /**
     * Same value as emptyState. listEmptyState and emptyStateTitle are other entries.
     */
    public static int viewIdM5 = R.id.emptyState;
    public static int cancelButton = R.id.cancelButton;
    public static int firstToggle = R.id.firstToggle;
    public static int formDivider = R.id.formDivider;
    public static int header = R.id.header;
    public static int input1 = R.id.input1;
    public static int input2 = R.id.input2;
    public static int input3 = R.id.input3;
    public static int inputLayout1 = R.id.inputLayout1;
    public static int inputLayout2 = R.id.inputLayout2;
    public static int inputLayout3 = R.id.inputLayout3;
    public static int scrollableHeader = R.id.scrollableHeader;
    public static int secondToggle = R.id.secondToggle;
    public static int thirdToggle = R.id.thirdToggle;
    /**
     * primaryAction, secondaryAction and nextAction read R.id entries. Despite the names, they are
     * view ids and do not appear among the navigation actions.
     */
    public static int primaryAction = R.id.primaryAction;
    public static int secondaryAction = R.id.secondaryAction;
    public static int nextAction = R.id.nextAction;
    /**
     * These three R entries end in Id in R itself, so the field names match them exactly.
     */
    public static int numberTextId = R.id.numberTextId;
    public static int questionTextId = R.id.questionTextId;
    public static int choicesGroupId = R.id.choicesGroupId;
    /**
     * The one-time-code group: phone entry, submit, displayed phone, code entry, error, verify,
     * secondary, cancel, resend, and the resend timer layout and text. Each has its own entry.
     */
    public static int phoneNumberEditText = R.id.phoneNumberEditText;
    public static int otpSubmitButton = R.id.otpSubmitButton;
    public static int otpPhoneText = R.id.otpPhoneText;
    public static int otpEditText = R.id.otpEditText;
    public static int otpErrorText = R.id.otpErrorText;
    public static int otpVerifyButton = R.id.otpVerifyButton;
    public static int otpSecondaryButton = R.id.otpSecondaryButton;
    public static int otpCancelButton = R.id.otpCancelButton;
    public static int otpResendButton = R.id.otpResendButton;
    public static int otpResendTimerLayout = R.id.otpResendTimerLayout;
    public static int otpResendTimerText = R.id.otpResendTimerText;
    /**
     * Three actions that all start from the orders screen: to checkout success, to recent order
     * details and to add favorite order.
     */
    public static int actionNavOrdersToNavCheckoutSuccess = R.id.action_nav_orders_to_nav_checkout_success;
    public static int actionNavOrdersToNavRecentOrderDetails = R.id.action_nav_orders_to_nav_recent_order_details;
    public static int actionNavOrdersToNavAddFavoriteOrder = R.id.action_nav_orders_to_nav_add_favorite_order;

    // Named members the view bindings read, valued from the app R class.
    public static int actionRow = R.id.actionRow;
    /**
     * badge and card are short single-word entries, distinct from badgeText, badgeImage and
     * cardView.
     */
    public static int badge = R.id.badge;
    public static int card = R.id.card;
    public static int promoTile = R.id.promoTile;
    /**
     * dayName and dayHours are a pair for one day's opening hours.
     */
    public static int dayHours = R.id.dayHours;
    public static int dayName = R.id.dayName;
    // dashboard drawer screen (DrawerBinding, layout/drawer_screen.xml)
    public static int bottomNav = R.id.bottomNav;
    public static int menu = R.id.menu;
    public static int contentView = R.id.contentView;
    /**
     * stopAskingButton is on the drawer screen too. The profile fields after it read their own
     * entries, such as phoneNumberInput, not the auth ones.
     */
    public static int stopAskingButton = R.id.stopAskingButton;
    public static int phoneNumberInput = R.id.phoneNumberInput;
    public static int phoneNumberLayout = R.id.phoneNumberLayout;
    public static int firstNameInput = R.id.firstNameInput;
    public static int lastNameInput = R.id.lastNameInput;
    /**
     * address1 has both input and layout ids, while address2 has only an input here.
     */
    public static int address1Input = R.id.address1Input;
    public static int address1Layout = R.id.address1Layout;
    public static int address2Input = R.id.address2Input;
    public static int zipCodeInput = R.id.zipCodeInput;
    public static int zipCodeLayout = R.id.zipCodeLayout;
    /**
     * dateOfBirthAgeError has an entry apart from dateOfBirthLayout, so the age error can be shown
     * without touching the layout.
     */
    public static int dateOfBirthLayout = R.id.dateOfBirthLayout;
    public static int dateOfBirthAgeError = R.id.dateOfBirthAgeError;
    /**
     * stageContainer, stage1Container and apiErrorContainer are separate containers, so each stage
     * or error panel can be swapped on its own.
     */
    public static int stageContainer = R.id.stageContainer;
    public static int stage1Container = R.id.stage1Container;
    public static int apiErrorContainer = R.id.apiErrorContainer;
    // product page disclaimers (layout/disclaimer_item.xml)
    public static int disclaimerText = R.id.disclaimerText;
    // product page and nested modifier page (layout/modifier_category.xml)
    public static int clearButton = R.id.clearButton;
    /**
     * sectionBanner and optionsList belong to the modifier category layout with clearButton.
     */
    public static int sectionBanner = R.id.sectionBanner;
    public static int optionsList = R.id.optionsList;
    /**
     * The four fields from here are R.string ids, not R.id. They are meant for string lookup and
     * formatting, not for finding views, and the format arguments are set by the string resources.
     */
    public static int priceFormat = R.string.price_format;
    public static int quantityFormat = R.string.product_quantity_format;
    /**
     * Content-description strings for the quantity decrease and increase controls.
     */
    public static int decreaseQuantityContentDescription = R.string.product_decrease_quantity;
    public static int increaseQuantityContentDescription = R.string.product_increase_quantity;
    // menu and product page navigation actions (values/ids_menu.xml)
    public static int productDefaultAction = R.id.productDefaultAction;
    public static int actionOpenNavNestedModifier = R.id.actionOpenNavNestedModifier;
    public static int actionNavAddProductToNavWashProduct = R.id.actionNavAddProductToNavWashProduct;
    public static int actionNavAddWashProductToNavWashFeatures = R.id.actionNavAddWashProductToNavWashFeatures;
    public static int actionNavProductListToNavAddProduct = R.id.actionNavProductListToNavAddProduct;
    /**
     * Two separate routes into the nested modifier: the plain one, and one for cross-sell.
     */
    public static int action_to_nested_modifier = R.id.action_to_nested_modifier;
    public static int action_to_cross_sell_nested_modifier = R.id.action_to_cross_sell_nested_modifier;
    /**
     * The source and target are both the nested modifier destination, so the action moves from one
     * nested modifier page to another of the same kind.
     */
    public static int action_nav_nested_modifier_to_nav_nested_modifier = R.id.action_nav_nested_modifier_to_nav_nested_modifier;

    // basket screen actions (values/basket.xml)
    public static int actionBasketToAddProduct = R.id.actionBasketToAddProduct;
    public static int actionBasketToUpdateProduct = R.id.actionBasketToUpdateProduct;
    public static int actionBasketToChangeTime = R.id.actionBasketToChangeTime;
    /**
     * actionToPreviousBasket and actionBasketToMenu hold the same entry, so navigating with either
     * one goes to the menu.
     */
    public static int actionToPreviousBasket = R.id.actionBasketToMenu;
    /**
     * actionToOrderBasket and actionBasketToCheckout are aliases for the basket-to-checkout
     * action.
     */
    public static int actionToOrderBasket = R.id.actionBasketToCheckout;
    public static int actionBasketToCheckout = R.id.actionBasketToCheckout;
    public static int actionBasketToMenu = R.id.actionBasketToMenu;
    // ids of the ui layer's bindings (values/ids_ui.xml)
    public static int checkoutTotalView = R.id.checkoutTotalView;
    public static int checkoutInputLayout = R.id.checkoutInputLayout;
    public static int checkoutInputLabel = R.id.checkoutInputLabel;
    public static int checkoutInputField = R.id.checkoutInputField;
    public static int checkoutDivider = R.id.checkoutDivider;
    public static int checkoutGuestLayout = R.id.checkoutGuestLayout;
    public static int checkoutPaymentView = R.id.checkoutPaymentView;
    public static int checkoutSubmitButton = R.id.checkoutSubmitButton;
    public static int checkoutItemList = R.id.checkoutItemList;
    public static int checkoutFirstLabel = R.id.checkoutFirstLabel;
    public static int checkoutSecondLabel = R.id.checkoutSecondLabel;
    public static int checkoutThirdLabel = R.id.checkoutThirdLabel;
    public static int checkoutTipView = R.id.checkoutTipView;
    public static int checkoutUserLayout = R.id.checkoutUserLayout;
    public static int offerItemImage = R.id.offerItemImage;
    /**
     * Unlike the earlier viewId fields, these read R entries that carry the same viewId name, so
     * field and entry match.
     */
    public static int viewIdI1 = R.id.viewIdI1;
    public static int viewIdE2 = R.id.viewIdE2;
    public static int viewIdG2 = R.id.viewIdG2;
    public static int viewIdU4 = R.id.viewIdU4;
    public static int viewIdSa = R.id.viewIdSa;
    /**
     * storeSelection is its own entry, separate from storeSelectionId and storePicker.
     */
    public static int storeSelection = R.id.storeSelection;
    public static int label1 = R.id.label1;
    public static int label2 = R.id.label2;
    public static int input = R.id.input;
    public static int viewIdF1 = R.id.viewIdF1;
    public static int viewIdQ9 = R.id.viewIdQ9;
    public static int viewIdQa = R.id.viewIdQa;
    public static int viewIdWd = R.id.viewIdWd;
    /**
     * The order-address group: header, label, text, barriers, list view, note, info, image,
     * details and caption, each under its own entry.
     */
    public static int orderAddressHeader = R.id.orderAddressHeader;
    public static int orderAddressLabel = R.id.orderAddressLabel;
    public static int orderAddressText = R.id.orderAddressText;
    public static int orderAddressBarrier = R.id.orderAddressBarrier;
    public static int orderAddressesView = R.id.orderAddressesView;
    public static int orderAddressContentBarrier = R.id.orderAddressContentBarrier;
    public static int orderAddressNote = R.id.orderAddressNote;
    public static int orderAddressInfo = R.id.orderAddressInfo;
    public static int orderAddressImage = R.id.orderAddressImage;
    public static int orderAddressDetails = R.id.orderAddressDetails;
    public static int orderAddressCaption = R.id.orderAddressCaption;
    /**
     * More viewId fields whose R entries share their names, in the same pattern as viewIdI1.
     */
    public static int viewIdL1 = R.id.viewIdL1;
    public static int viewIdM1 = R.id.viewIdM1;
    public static int viewIdB5 = R.id.viewIdB5;
    public static int viewIdC5 = R.id.viewIdC5;
    public static int viewIdW5 = R.id.viewIdW5;
    public static int viewIdS5 = R.id.viewIdS5;
    public static int viewIdT5 = R.id.viewIdT5;
    public static int viewIdX5 = R.id.viewIdX5;
    public static int viewIdX8 = R.id.viewIdX8;
    public static int viewIdY8 = R.id.viewIdY8;
    public static int viewIdM9 = R.id.viewIdM9;
    public static int viewIdN9 = R.id.viewIdN9;
    public static int viewIdQc = R.id.viewIdQc;
    public static int viewIdZc = R.id.viewIdZc;
    public static int viewIdZe = R.id.viewIdZe;
    public static int viewIdIh = R.id.viewIdIh;
    /**
     * Label and error for the name field. nameLabel differs from nameText and nameInput.
     */
    public static int nameLabel = R.id.nameLabel;
    public static int nameError = R.id.nameError;
    /**
     * termsCheckBox and termsLabel are separate from the auth terms ids. marketingCheckBox and its
     * label follow the same pattern.
     */
    public static int termsCheckBox = R.id.termsCheckBox;
    public static int termsLabel = R.id.termsLabel;
    public static int marketingCheckBox = R.id.marketingCheckBox;
    public static int marketingLabel = R.id.marketingLabel;
    public static int privacyLabel = R.id.privacyLabel;
    public static int storePicker = R.id.storePicker;
    public static int storeLabel = R.id.storeLabel;
    public static int emailLabel = R.id.emailLabel;
    public static int phoneLabel = R.id.phoneLabel;
    public static int passwordLabel = R.id.passwordLabel;
    /**
     * Password input and its layout, separate from passwordLabel.
     */
    public static int passwordInput = R.id.passwordInput;
    public static int passwordLayout = R.id.passwordLayout;
    public static int formScrollView = R.id.formScrollView;
    public static int formHeader = R.id.formHeader;
    public static int formFooter = R.id.formFooter;
    public static int sectionHeader = R.id.sectionHeader;
    public static int sectionFooter = R.id.sectionFooter;
    /**
     * Map screen ids. mapContainer holds the map, and mapToggle is a separate control.
     */
    public static int mapContainer = R.id.mapContainer;
    public static int primaryList = R.id.primaryList;
    public static int listHeader = R.id.listHeader;
    public static int filterContainer = R.id.filterContainer;
    public static int mapToggle = R.id.mapToggle;
    public static int headerTitle = R.id.headerTitle;
    public static int topPanel = R.id.topPanel;
    public static int bottomPanel = R.id.bottomPanel;
    public static int toolbarLayout = R.id.toolbarLayout;
    public static int iconClose = R.id.iconClose;
    public static int bottomSheet = R.id.bottomSheet;
    public static int summaryPanel = R.id.summaryPanel;
    /**
     * menuList is another menu list entry, different from menuRecyclerView and menu.
     */
    public static int menuList = R.id.menuList;
    public static int pointIcon = R.id.pointIcon;
    public static int footerBar = R.id.footerBar;
    public static int rewardList = R.id.rewardList;
    public static int rewardTitle = R.id.rewardTitle;
    public static int cartPanel = R.id.cartPanel;
    public static int promoPanel = R.id.promoPanel;
    public static int hoursPanel = R.id.hoursPanel;
    public static int addressPanel = R.id.addressPanel;
    public static int backIcon = R.id.backIcon;
    public static int loadingPanel = R.id.loadingPanel;
    /**
     * Text views for time, tax, discount, fee and code on an order, each under its own entry.
     */
    public static int timeText = R.id.timeText;
    public static int taxText = R.id.taxText;
    public static int discountText = R.id.discountText;
    public static int feeText = R.id.feeText;
    public static int codeText = R.id.codeText;
    public static int includedHeader = R.id.includedHeader;
    /**
     * Order screen: checkout button, loyalty reward view, recommendations, content, secondary
     * button, collapsed details, item list, totals and scroll container.
     */
    public static int orderCheckoutButton = R.id.orderCheckoutButton;
    public static int orderLoyaltyRewardView = R.id.orderLoyaltyRewardView;
    public static int orderRecommendationsView = R.id.orderRecommendationsView;
    public static int orderContentLayout = R.id.orderContentLayout;
    public static int orderSecondaryButton = R.id.orderSecondaryButton;
    public static int orderCollapsedDetailsView = R.id.orderCollapsedDetailsView;
    public static int orderItemsRecycler = R.id.orderItemsRecycler;
    public static int orderTotalText = R.id.orderTotalText;
    public static int orderScrollContainer = R.id.orderScrollContainer;
    public static int orderSubtotalText = R.id.orderSubtotalText;
    public static int categoriesList = R.id.categoriesList;
    public static int menuBottomSheet = R.id.menuBottomSheet;
    public static int menuTitleText = R.id.menuTitleText;
    public static int menuImage = R.id.menuImage;
    public static int productAddedBanner = R.id.productAddedBanner;
    public static int menuVideo = R.id.menuVideo;
    public static int productsList = R.id.productsList;
    /**
     * collapsedOrderDetails is an entry apart from orderCollapsedDetailsView, and
     * basketOrderDetails and orderDetails are separate too.
     */
    public static int collapsedOrderDetails = R.id.collapsedOrderDetails;
    public static int basketOrderDetails = R.id.basketOrderDetails;
    public static int orderDetailsDivider = R.id.orderDetailsDivider;
    public static int orderDetails = R.id.orderDetails;
    /**
     * Like numberTextId, these fuel R entries end in Id, so each field name equals its entry name.
     */
    public static int fuelTitleTextId = R.id.fuelTitleTextId;
    public static int fuelSubtitleTextId = R.id.fuelSubtitleTextId;
    public static int fuelActionButtonId = R.id.fuelActionButtonId;
    public static int fuelContentLayoutId = R.id.fuelContentLayoutId;
    public static int fuelAnimationViewId = R.id.fuelAnimationViewId;
    public static int fuelBadgeImageId = R.id.fuelBadgeImageId;
    public static int fuelDiscountCardId = R.id.fuelDiscountCardId;
    public static int stationList = R.id.stationList;
    public static int memberCard = R.id.memberCard;
    public static int filterButton = R.id.filterButton;
    /**
     * Basket layout ids, from top and bottom images through to the amount text, each with its own
     * entry.
     */
    public static int basketImageTop = R.id.basketImageTop;
    public static int basketImageBottom = R.id.basketImageBottom;
    public static int basketButtonAction = R.id.basketButtonAction;
    public static int basketSeparatorView = R.id.basketSeparatorView;
    public static int basketFuelWashView = R.id.basketFuelWashView;
    public static int basketIconView = R.id.basketIconView;
    public static int basketTextFirst = R.id.basketTextFirst;
    public static int basketTextSecond = R.id.basketTextSecond;
    public static int basketRecyclerList = R.id.basketRecyclerList;
    public static int basketCheckBox = R.id.basketCheckBox;
    public static int basketTextTitle = R.id.basketTextTitle;
    public static int basketTextSubtitle = R.id.basketTextSubtitle;
    public static int basketLayoutFooter = R.id.basketLayoutFooter;
    public static int basketImageBanner = R.id.basketImageBanner;
    public static int basketPaymentView = R.id.basketPaymentView;
    public static int basketCarouselList = R.id.basketCarouselList;
    public static int basketCardContainer = R.id.basketCardContainer;
    public static int basketDividerView = R.id.basketDividerView;
    public static int basketLoyaltyView = R.id.basketLoyaltyView;
    public static int basketTextAmount = R.id.basketTextAmount;

    // basket screen actions (values/basket.xml)
    public static int orderDetailFourthText = R.id.orderDetailFourthText;
    public static int orderDetailSecondText = R.id.orderDetailSecondText;
    public static int orderDetailThirdText = R.id.orderDetailThirdText;
    public static int orderDetailFirstText = R.id.orderDetailFirstText;
    /**
     * A barrier and two dividers split the order detail into address, items and total sections.
     */
    public static int orderDetailBarrier = R.id.orderDetailBarrier;
    public static int orderDetailAddresses = R.id.orderDetailAddresses;
    public static int orderDetailFirstDivider = R.id.orderDetailFirstDivider;
    public static int orderDetailItems = R.id.orderDetailItems;
    public static int orderDetailSecondDivider = R.id.orderDetailSecondDivider;
    public static int orderDetailTotal = R.id.orderDetailTotal;
    /**
     * iconLeft, iconRight and pointDial are distinct from leftIcon, rightIcon and pointIcon.
     */
    public static int iconLeft = R.id.iconLeft;
    public static int iconRight = R.id.iconRight;
    public static int pointDial = R.id.pointDial;
    /**
     * The R.string resources from here are formats and labels, not view ids. milesAwayFormat is a
     * format string, and its arguments are defined by the resource.
     */
    public static int milesAwayFormat = R.string.store_distance_miles;
    /**
     * Menu confirmation strings: a store error, then the favorite header, title and the primary
     * and secondary choices.
     */
    public static int storeErrorMessage = R.string.menu_confirmation_store_error;
    public static int favoriteConfirmHeader = R.string.menu_confirmation_favorite_header;
    public static int favoriteConfirmTitle = R.string.menu_confirmation_favorite_title;
    public static int favoriteConfirmPrimary = R.string.menu_confirmation_favorite_primary;
    public static int favoriteConfirmSecondary = R.string.menu_confirmation_favorite_secondary;
    /**
     * The dialog confirm label, another R.string id.
     */
    public static int dialogOk = R.string.dialog_ok;
}
