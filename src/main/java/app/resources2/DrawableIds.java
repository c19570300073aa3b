/*
 * Holds drawable ids as public static ints. Named fields copy values from R.drawable when the
 * class is initialised, and the letter-named fields hold fixed literals. No field is final, so
 * none is a compile-time constant usable as a switch case label, and any code may overwrite one.
 * Several names share one drawable, but each is a separate variable, so changing one leaves its
 * partners as they were.
 */
package app.resources2;

public abstract class DrawableIds {
    // product image placeholder (menu product rows, product page header)
    public static int productPlaceholder = com.seltatix.apps.stock.R.drawable.product_placeholder;
    /**
     * Same R.drawable entry as productPlaceholder and ic_loader. These are three independent
     * copies, so assigning a new id to one of them changes only that field.
     */
    public static int productImagePlaceholder = com.seltatix.apps.stock.R.drawable.product_placeholder;
    // orders page hero image while it loads
    public static int ic_loader = com.seltatix.apps.stock.R.drawable.product_placeholder;
    // basket reward cards without an image (rewards/RewardViewHolder)
    public static int rewardImageFallback = com.seltatix.apps.stock.R.drawable.big_j;
    // sign-in, sign-up, age verification and app review screens
    public static int endIcon = com.seltatix.apps.stock.R.drawable.ic_field_end;
    // dashboard home cards and tiles (views/dashboard/DashboardHomeFragment)
    public static int ageVerificationIcon = com.seltatix.apps.stock.R.drawable.ic_home_age_verification;
    /**
     * ageVerificationArrow and eaivVerifiedArrow read the same ic_home_arrow entry, so both hold
     * one id until one of the fields is reassigned.
     */
    public static int ageVerificationArrow = com.seltatix.apps.stock.R.drawable.ic_home_arrow;
    public static int eaivVerifiedIcon = com.seltatix.apps.stock.R.drawable.ic_home_eaiv_verified;
    public static int eaivVerifiedArrow = com.seltatix.apps.stock.R.drawable.ic_home_arrow;
    public static int orderTileIcon = com.seltatix.apps.stock.R.drawable.ic_home_order_tile;
    public static int rewardsTileIcon = com.seltatix.apps.stock.R.drawable.ic_home_rewards_tile;

    /**
     * Letter-named literals follow. Their values are written here rather than read from
     * R.drawable, so whatever R.drawable holds leaves them unchanged.
     */
    public static int drawableIdBigA = 2131231112;

    public static int drawableIdBigB = 2131231113;

    public static int drawableIdBigC = 2131231114;

    public static int drawableIdBigD = 2131231117;

    public static int drawableIdBigE = 2131231129;

    public static int drawableIdBigF = 2131231132;

    public static int drawableIdBigG = 2131231164;

    public static int drawableIdBigH = 2131231188;

    public static int drawableIdBigI = 2131231200;

    public static int drawableIdBigJ = 2131231334;

    public static int drawableIdBigK = 2131231335;

    public static int drawableIdBigL = 2131231336;

    public static int drawableIdBigM = 2131231346;

    public static int drawableIdBigN = 2131231376;

    /**
     * A second literal series, declared after the Big series. Its place in the file has no effect
     * on values, because no initialiser in this class reads another field of it.
     */
    public static int drawableIdA = 2131230841;

    public static int drawableIdB = 2131230853;

    public static int drawableIdC = 2131230872;

    public static int drawableIdD = 2131230874;

    public static int drawableIdE = 2131230876;

    public static int drawableIdF = 2131230877;

    public static int drawableIdG = 2131230881;

    public static int drawableIdH = 2131230919;

    public static int drawableIdI = 2131230981;

    public static int drawableIdJ = 2131230989;

    public static int drawableIdK = 2131230995;
    /**
     * Named fields inside the literal run. Where they sit does not matter, since each initialiser
     * reads only its own R.drawable entry.
     */
    public static int ic_empty_card = com.seltatix.apps.stock.R.drawable.ic_empty_card;
    public static int ic_alert_yellow = com.seltatix.apps.stock.R.drawable.ic_alert_yellow;
    public static int cartModeIcon = com.seltatix.apps.stock.R.drawable.ic_cart_mode;
    public static int divider_card_list = com.seltatix.apps.stock.R.drawable.divider_card_list;
    public static int ic_alert_red = com.seltatix.apps.stock.R.drawable.ic_alert_red;
    public static int selectedTipBackground = com.seltatix.apps.stock.R.drawable.selected_tip_background;
    public static int emptyStateBackground = com.seltatix.apps.stock.R.drawable.empty_state_background;

    public static int drawableIdL = 2131230996;

    public static int drawableIdM = 2131230997;

    public static int drawableIdN = 2131231004;

    public static int drawableIdO = 2131231005;

    public static int drawableIdP = 2131231024;

    public static int drawableIdQ = 2131231026;

    public static int drawableIdR = 2131231093;

    public static int drawableIdS = 2131231094;

    public static int drawableIdT = 2131231101;

    public static int drawableIdU = 2131231102;

    public static int drawableIdV = 2131231103;

    public static int drawableIdW = 2131231104;

    public static int drawableIdX = 2131231109;

    public static int drawableIdY = 2131231110;

    public static int drawableIdZ = 2131231111;

    public static int storeMarker = com.seltatix.apps.stock.R.drawable.ic_store_marker;

    // drawer menu cards (widgets/drawer/AppDrawerMenuView)
    public static int icFaq = com.seltatix.apps.stock.R.drawable.ic_drawer_faq;
    /**
     * Each drawer icon reads its own ic_drawer_ entry; no two drawer fields share one.
     */
    public static int icContact = com.seltatix.apps.stock.R.drawable.ic_drawer_contact;
    public static int icOffers = com.seltatix.apps.stock.R.drawable.ic_drawer_offers;
    public static int icEditProfile = com.seltatix.apps.stock.R.drawable.ic_drawer_edit_profile;
    public static int icRecentOrders = com.seltatix.apps.stock.R.drawable.ic_drawer_recent_orders;
    public static int icFavoriteOrders = com.seltatix.apps.stock.R.drawable.ic_drawer_favorite_orders;
    public static int icAccountHistory = com.seltatix.apps.stock.R.drawable.ic_drawer_account_history;
    public static int icEarnRewards = com.seltatix.apps.stock.R.drawable.ic_drawer_earn_rewards;
    // card rows of the payment methods list
    public static int icVisa = com.seltatix.apps.stock.R.drawable.ic_card_visa;
    /**
     * Each card brand reads its own ic_card_ entry. icCardExpired and icCardExpiring read the same
     * entries as expiredIcon and expiringSoonIcon further down.
     */
    public static int icMastercard = com.seltatix.apps.stock.R.drawable.ic_card_mastercard;
    public static int icDiscover = com.seltatix.apps.stock.R.drawable.ic_card_discover;
    public static int icAmericanExpress = com.seltatix.apps.stock.R.drawable.ic_card_american_express;
    public static int icCardExpired = com.seltatix.apps.stock.R.drawable.ic_card_expired;
    public static int icCardExpiring = com.seltatix.apps.stock.R.drawable.ic_card_expiring;

    // basket rows: the product placeholder above

    // checkout payment list rows (CreditCardListAdapter)
    public static int expiredIcon = com.seltatix.apps.stock.R.drawable.ic_card_expired;
    /**
     * expiredIcon and this field copy the same entries as icCardExpired and icCardExpiring. The
     * two pairs hold equal ids until one copy is reassigned, and then they differ.
     */
    public static int expiringSoonIcon = com.seltatix.apps.stock.R.drawable.ic_card_expiring;

    // pay at pump: the chosen car wash's card (carwash/list/CarWashViewHolder)
    public static int selectedCardBackground = com.seltatix.apps.stock.R.drawable.fuel_wash_selected_card;
}
