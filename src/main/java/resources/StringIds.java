/*
 * Holds R.string ids as static int fields, copied from R when the class is initialised, for Java
 * screens to read; the abstract class cannot be instantiated directly.
 */
package resources;

/**
 * String resource ids the store, fuel-price, inbox and order-total screens read.
 */
public abstract class StringIds {
    /**
     * The nearby title has separate ids for one page and for several pages of results.
     */
    public static int nearbyTitleMultiplePages = com.seltatix.apps.stock.R.string.nearby_title_multiple_pages;
    public static int nearbyTitleSinglePage = com.seltatix.apps.stock.R.string.nearby_title_single_page;
    public static int recentsTitle = com.seltatix.apps.stock.R.string.recents_title;
    public static int favoritesTitle = com.seltatix.apps.stock.R.string.favorites_title;
    /**
     * fuelHeaderWithOctane and fuelHeader are two variants of the same header.
     */
    public static int fuelHeaderWithOctane = com.seltatix.apps.stock.R.string.fuel_header_with_octane;
    public static int fuelHeader = com.seltatix.apps.stock.R.string.fuel_header;
    public static int fuelPrice = com.seltatix.apps.stock.R.string.fuel_price;
    public static int fuelMemberPrice = com.seltatix.apps.stock.R.string.fuel_member_price;
    public static int priceFormat = com.seltatix.apps.stock.R.string.price_format;
    public static int discountPriceFormat = com.seltatix.apps.stock.R.string.discount_price_format;
    public static int inboxTitle = com.seltatix.apps.stock.R.string.inbox_title;
}
