/*
 * Holds string resource ids as mutable public static ints. Twenty-five letter-named fields carry
 * literal values, and the named fields are read from the app R.string class when this class loads.
 * The named fields cover store hours, address formats, map toggle labels, distance, favorite icon
 * descriptions, location search text and store status messages.
 */
package app.location.stores;

/**
 * No field is final, so values are read at run time, any code can reassign them, and none can be a
 * switch case label.
 */
public abstract class StringIds {
    /**
     * Letter fields A to X carry nearby ascending literals, while stringY stands well above them.
     */
    public static int stringA = 2132017968;
    public static int stringB = 2132017969;
    public static int stringC = 2132017971;
    public static int stringD = 2132017975;
    public static int stringE = 2132017976;
    public static int stringF = 2132017977;
    public static int stringG = 2132017978;
    public static int stringH = 2132017980;
    public static int stringI = 2132017982;
    public static int stringJ = 2132017983;
    public static int stringK = 2132017984;
    public static int stringL = 2132017985;
    public static int stringM = 2132017986;
    public static int stringN = 2132017988;
    public static int stringO = 2132017989;
    public static int stringP = 2132017992;
    public static int stringQ = 2132017993;
    public static int stringR = 2132017995;
    public static int stringS = 2132017996;
    public static int stringT = 2132017997;
    public static int stringU = 2132017998;
    public static int stringV = 2132018001;
    public static int stringW = 2132018004;
    public static int stringX = 2132018005;
    public static int stringY = 2132018646;
    /**
     * Open-hours strings come in pairs, an all-day form and an until form, for store, dispatch and
     * a general case, each read from its own R.string entry.
     */
    public static int storeOpenAllDay = com.seltatix.apps.stock.R.string.store_open_all_day;
    public static int storeOpenUntil = com.seltatix.apps.stock.R.string.store_open_until;
    public static int dispatchOpenAllDay = com.seltatix.apps.stock.R.string.dispatch_open_all_day;
    public static int dispatchOpenUntil = com.seltatix.apps.stock.R.string.dispatch_open_until;
    public static int openAllDay = com.seltatix.apps.stock.R.string.open_all_day;
    public static int openUntil = com.seltatix.apps.stock.R.string.open_until;
    public static int showMoreCount = com.seltatix.apps.stock.R.string.amenities_show_more_count;
    /**
     * Two address formats, one with a cross street and one without, read from separate R.string
     * entries.
     */
    public static int addressFormat = com.seltatix.apps.stock.R.string.address_format;
    public static int addressWithCrossStreetFormat = com.seltatix.apps.stock.R.string.address_with_cross_street_format;
    /**
     * The closed and open labels come from map_toggle entries, not from the store status entries
     * below.
     */
    public static int closedLabel = com.seltatix.apps.stock.R.string.map_toggle_closed;
    public static int openLabel = com.seltatix.apps.stock.R.string.map_toggle_open;
    public static int closedMessage = com.seltatix.apps.stock.R.string.store_closed_message;
    public static int distanceMilesFormat = com.seltatix.apps.stock.R.string.distance_miles_format;
    /**
     * Paired descriptions for the favorite and non-favorite icon states.
     */
    public static int favoriteIconDescription = com.seltatix.apps.stock.R.string.favorite_icon_description;
    public static int nonFavoriteIconDescription = com.seltatix.apps.stock.R.string.non_favorite_icon_description;
    public static int locationSearchHint = com.seltatix.apps.stock.R.string.location_search_hint;
    public static int locationSearchNoPages = com.seltatix.apps.stock.R.string.location_search_no_pages;
    public static int notSupportedInApp = com.seltatix.apps.stock.R.string.store_not_supported_in_app;
    public static int orderLabel = com.seltatix.apps.stock.R.string.store_order_label;
    public static int searchPageOrderLabel = com.seltatix.apps.stock.R.string.store_search_page_order_label;
    public static int selectedStoreDescription = com.seltatix.apps.stock.R.string.selected_store_description;
    public static int storeDescription = com.seltatix.apps.stock.R.string.store_description;
    public static int storeDetailsLabel = com.seltatix.apps.stock.R.string.store_details_label;
    public static int unavailableMessage = com.seltatix.apps.stock.R.string.store_unavailable_message;
    public static int unsupportedStoreMessage = com.seltatix.apps.stock.R.string.store_unsupported_message;
}
