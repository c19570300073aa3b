/*
 * Turns app actions such as item selection, sign-up, cart changes, checkout, purchase and fueling
 * into Firebase Analytics events. Each public method builds a Bundle of string and number
 * parameters and hands it to the private logEvent funnel. Events that carry products nest one
 * Bundle per product inside an "items" parcelable array, and deliveryModeLabel turns delivery
 * modes into text. init must run before any log call because it assigns the lateinit Firebase
 * instance that logEvent reads. Start of fueling also sends a custom event through the Marketing
 * Cloud SDK, and the nested enums supply the fixed strings used for source, type and view
 * parameters.
 */
package analytics

import android.os.Bundle
import app.model.AnalyticsScreen
import app.model.LoginMethod
import app.ordering.BasketManager
import app.ordering.MenuManager
import app.session.UserSession
import app.support.AnalyticsKeys
import com.google.firebase.analytics.FirebaseAnalytics
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.events.EventManager
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.utils.getOrderIdOrNull
import com.seltatix.drabelio.core.api.DeliveryMode
import delivery.DeliveryModeType

/**
 * A process-wide singleton, so the single analytics handle set by init is shared by every caller.
 */
object EventTracker {

    /**
     * Assigned only in init; any event logged before init throws
     * UninitializedPropertyAccessException, since logEvent dereferences it.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun init() {
        // The application-wide context is used, so the analytics handle does not depend on any one
        // screen's lifetime.
        val application = DrabeLioApplication.instance
        firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        // Called only after the Firebase handle is set, so a failure here still leaves logging
        // usable.
        AnalyticsKeys.setLanguage()
    }

    /**
     * Every event in this object passes through this one call.
     */
    private fun logEvent(event: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(event, bundle)
    }

    //region AUTHENTICATION AND ONBOARDING
    fun logSelectItem(
        product: Product, store: Store, source: ItemListSource, position: Int
    ) {
        // Any exception from the category lookup becomes an empty category name, so a product
        // missing from the menu still produces the event instead of throwing.
        val categoryName =
            runCatching { MenuManager.getInstance().findCategory(store, product).name }.getOrElse { "" }
        // With no current basket, the event still records pickup mode and an "asap" time through
        // the fallbacks on the next two lines.
        val basket = BasketManager.getInstance().currentBasket()
        val deliveryModeType = basket?.deliveryMode?.deliveryModeType ?: DeliveryModeType.PICKUP
        val isAsapOrder = basket?.isAsapOrder ?: true
        // For a product costing 4.5 at list position 0 from HOME, the item gets index 1, price 4.5
        // and quantity 1, and the event value is also 4.5 because only one unit is reported.
        val bundle = Bundle().apply {
            val items = Bundle().apply {
                putString("item_id", product.productId.toString())
                putString("item_name", product.name)
                putString("item_category", categoryName)
                putLong("index", position + 1L) // Assuming position is 0 based index
                putDouble("price", product.cost)
                putString("item_list_name", source.value)
                putInt("quantity", 1)
            }
            putParcelableArray("items", arrayOf(items))
            // The list name goes both inside the item and at the top level, so either can be used
            // to filter reports.
            putString("item_list_name", source.value)
            putString("store_name", store.name)
            putString("store_id", store.storeNumber)
            putString("order_mode", deliveryModeLabel(deliveryModeType))
            putString("order_time", if (isAsapOrder) "asap" else "later")
            putString("currency", "USD")
            putDouble("value", product.cost)
        }

        logEvent("select_item", bundle)
    }

    /**
     * The screen's route string becomes the source parameter; logInitiateLogin below uses the same
     * layout.
     */
    fun logInitiateSignup(source: AnalyticsScreen) {
        val bundle = Bundle().apply {
            putString("source", source.route)
        }
        logEvent("initiate_signup", bundle)
    }

    fun logInitiateLogin(source: AnalyticsScreen) {
        val bundle = Bundle().apply {
            putString("source", source.route)
        }
        logEvent("initiate_login", bundle)
    }

    fun logEnableLocation(source: EnableLocationSource) {
        val bundle = Bundle().apply {
            putString("source", source.value)
        }
        logEvent("enable_location", bundle)
    }

    fun logSignUp(method: LoginMethod) {
        val bundle = Bundle().apply {
            // The login method's providerId is the value recorded for both sign_up and
            // complete_profile.
            putString("method", method.providerId)
        }
        logEvent("sign_up", bundle)
    }

    fun logCompleteProfile(method: LoginMethod) {
        val bundle = Bundle().apply {
            putString("method", method.providerId)
        }
        logEvent("complete_profile", bundle)
    }

    fun logContinueAsGuest() {
        logEvent("continue_as_guest", Bundle())
    }

    /**
     * Supplies the order_type string for logOrderAgain.
     */
    enum class ReorderType(val value: String) {
        FAVORITE("favorite"), RECENT("recent")
    }

    /**
     * Supplies the source string for logEnableLocation.
     */
    enum class EnableLocationSource(val value: String) {
        ONBOARDING("onboarding"),
        LOCATION("location_select"),
        FUEL("fuel_landing")
    }

    fun logHomescreenKitchenTileClick() {
        val bundle = Bundle()
        logEvent("homescreen_kitchen_tile_click", bundle)
    }

    fun logOrderAgain(type: ReorderType) {
        val bundle = Bundle().apply {
            putString("order_type", type.value)
        }
        logEvent("order_again", bundle)
    }

    /**
     * Shared source values for the delivery-location and mode-switch events.
     */
    enum class NavigationSource(val value: String) {
        HOME("home"), REWARDS("rewards"), MENU("menu"), CATEGORY("category"), CART("cart"), WASH("wash")
    }

    enum class ViewType(val value: String) {
        BOTTOM_SHEET("bottom_sheet"), MODAL("modal")
    }

    /**
     * Its value fills item_list_name in logSelectItem.
     */
    enum class ItemListSource(val value: String) {
        HOME("featured_items_home"), MENU("featured_items_menu"), CART("upsell_items_cart")
    }

    /**
     * Records the rejected coupon code under the same "coupon" key that logDiscountApply uses for
     * an accepted one.
     */
    fun logDiscountValidateError(code: String) {
        val bundle = Bundle().apply {
            putString("coupon", code)
        }
        logEvent("discount_validate_error", bundle)
    }

    /**
     * This event and the two mode-switch events below send the same source and view_type pair and
     * differ only in event name.
     */
    fun logEditDeliveryLocation(source: NavigationSource, viewType: ViewType) {
        val bundle = Bundle().apply {
            putString("source", source.value)
            putString("view_type", viewType.value)
        }
        logEvent("edit_delivery_location", bundle)
    }

    fun logSwitchToDelivery(source: NavigationSource, viewType: ViewType) {
        val bundle = Bundle().apply {
            putString("source", source.value)
            putString("view_type", viewType.value)
        }
        logEvent("switch_to_delivery", bundle)
    }

    fun logSwitchToPickup(source: NavigationSource, viewType: ViewType) {
        val bundle = Bundle().apply {
            putString("source", source.value)
            putString("view_type", viewType.value)
        }
        logEvent("switch_to_pickup", bundle)
    }

    fun logDeliveryUnavailable() {
        logEvent("delivery_unavailable", Bundle())
    }

    fun logDiscountApply(code: String) {
        val bundle = Bundle().apply {
            putString("coupon", code)
        }
        logEvent("discount_apply", bundle)
    }
    //endregion

    //region STORE ACTIVITY
    enum class RewardSource(val value: String) {
        REWARD("reward_details"),
        OFFER("offer_details"),
        HOMESCREEN("homescreen"),
        LOYALTY("loyalty_dashboard"),
    }

    fun logInitiateOrder(store: Store) {
        val bundle = Bundle()
        bundle.putString("location", store.name)
        logEvent("initiate_order", bundle)
    }

    fun logLocationDetailsStartOrder() {
        val bundle = Bundle()
        logEvent("location_details_start_order", bundle)
    }

    /**
     * A name is recorded only for REWARD (as reward_name) and OFFER (as offer_name); for
     * HOMESCREEN and LOYALTY it is ignored. If the name is omitted for a reward or offer, the key
     * is still sent with an empty value.
     */
    fun logScanInStore(source: RewardSource, name: String = "") {
        val bundle = Bundle()
        when (source) {
            RewardSource.REWARD -> bundle.putString("reward_name", name)
            RewardSource.OFFER -> bundle.putString("offer_name", name)
            else -> {}
        }
        bundle.putString("source", source.value)
        logEvent("scan_in_store", bundle)
    }

    /**
     * Unlike logAddToCart, the source arrives here as a raw string rather than a ProductListSource
     * value.
     */
    fun logViewItem(
        productName: String?, productId: Long, storeName: String?, mode: DeliveryMode, view: String
    ) {
        // productName and storeName may be null and are put as null values rather than skipped.
        val bundle = Bundle().apply {
            val item = Bundle().apply {
                putString("item_id", productId.toString())
                putString("item_name", productName)
            }
            putParcelableArray("items", arrayOf(item))
            putString("source", view)
            putString("location", storeName)
            putString("order_method", deliveryModeLabel(mode))
        }
        logEvent("view_item", bundle)
    }

    fun logAddToCart(
        productName: String?, productId: Long, cost: Double, mode: DeliveryMode, view: ProductListSource,
    ) {
        // With a single item, the event value and the item price are both the given cost.
        val bundle = Bundle().apply {
            putDouble("value", cost)
            val item = Bundle().apply {
                putString("item_id", productId.toString())
                putString("item_name", productName)
                putDouble("price", cost)
            }
            putParcelableArray("items", arrayOf(item))
            putString("currency", "USD")
            putString("source", view.value)
            putString("order_method", deliveryModeLabel(mode))
        }
        logEvent("add_to_cart", bundle)
    }

    fun logChangeStore() {
        logEvent("change_store", Bundle())
    }

    /**
     * The event value comes from the caller, separately from the product's totalCost put as the
     * item price.
     */
    fun logRemoveFromCart(value: Double, product: BasketProduct) {
        val bundle = Bundle().apply {
            val items = Bundle().apply {
                putString("item_id", product.productId.toString())
                putString("item_name", product.name)
                putDouble("price", product.totalCost)
            }
            putParcelableArray("items", arrayOf(items))
            putDouble("value", value)
            putString("currency", "USD")
        }
        logEvent("remove_from_cart", bundle)
    }

    /**
     * Each basket line becomes one item Bundle; an empty basket sends an empty items array with
     * the given total.
     */
    fun logViewCart(
        items: List<BasketProduct>, total: Double, mode: DeliveryMode, location: String
    ) {
        val bundle = Bundle().apply {
            putString("currency", "USD")
            putString("order_method", deliveryModeLabel(mode))
            putString("location", location)
            val itemBundle = items.map { product ->
                Bundle().apply {
                    putString("item_id", product.productId.toString())
                    putString("item_name", product.name)
                    putDouble("price", product.totalCost)
                }
            }.toTypedArray()
            putParcelableArray("items", itemBundle)
            putDouble("value", total)
        }
        logEvent("view_cart", bundle)
    }

    fun logViewOffer(offerName: String) {
        val bundle = Bundle().apply {
            putString("offer_name", offerName)
        }
        logEvent("view_offer", bundle)
    }

    fun logViewReward(name: String) {
        val bundle = Bundle().apply {
            putString("reward_name", name)
        }
        logEvent("view_reward", bundle)
    }

    fun logOfferDetailsStartOrder(offerName: String) {
        val bundle = Bundle()
        bundle.putString("offer_name", offerName)
        logEvent("offer_details_start_order", bundle)
    }

    fun logRewardDetailsStartOrder(rewardName: String) {
        val bundle = Bundle()
        bundle.putString("reward_name", rewardName)
        logEvent("reward_details_start_order", bundle)
    }
    //endregion

    //region ORDER
    fun logBeginCheckout(
        items: List<BasketProduct>,
        total: Double,
        method: DeliveryMode,
        isAsap: Boolean,
        location: String,
        type: OrderType,
    ) {
        // Items use the same id, name and totalCost layout as view_cart.
        val bundle = Bundle().apply {
            putDouble("value", total)
            putString("currency", "USD")
            val itemBundle = items.map { product ->
                Bundle().apply {
                    putString("item_id", product.productId.toString())
                    putString("item_name", product.name)
                    putDouble("price", product.totalCost)
                }
            }.toTypedArray()
            putParcelableArray("items", itemBundle)
            putString("order_method", deliveryModeLabel(method))
            putString("location", location)
            putString("type", type.value)
            putString("order_time", if (isAsap) "asap" else "later")
        }
        logEvent("begin_checkout", bundle)
    }

    fun logPurchase(
        orderId: String,
        items: List<BasketProduct>,
        location: String,
        tax: Double,
        couponName: String,
        total: Double,
        mode: DeliveryMode,
        type: OrderType,
        isAsap: Boolean,
        rewards: List<LoyaltyReward>,
        payment: String,
    ) {
        val bundle = Bundle().apply {
            putString("transaction_id", orderId)
            putString("currency", "USD")
            putDouble("value", total)
            putDouble("tax", tax)
            // The coupon key is left out entirely when no coupon name was given, rather than sent
            // empty.
            if (couponName.isNotEmpty()) putString("coupon", couponName)
            val itemBundle = items.map { product ->
                Bundle().apply {
                    putString("item_id", product.productId.toString())
                    putString("item_name", product.name)
                    putDouble("price", product.totalCost)
                }
            }.toTypedArray()
            putParcelableArray("items", itemBundle)
            putString("location", location)
            putString("order_method", deliveryModeLabel(mode))
            putString("order_time", if (isAsap) "asap" else "later")
            putString("type", type.value)
            // Reward names are joined with the default ", " separator, so rewards named A and B
            // give "A, B" and no rewards give an empty string.
            putString("reward", rewards.joinToString(transform = ::rewardName))
            putString("payment_type", payment)
        }
        logEvent("purchase", bundle)
    }
    //endregion

    //region FUEL
    fun logStartFueling(
        transactionId: String, type: String, washProduct: String, user: UserSession, points: Int
    ) {
        // Only the fueling transaction, payment type and optional wash product go to Firebase; the
        // user details go only to the Marketing Cloud event below.
        val bundle = Bundle().apply {
            putString("p97_transaction_id", transactionId)
            putString("paymentType", type)
            // The wash key is only present when a wash product was supplied.
            if (washProduct.isNotEmpty()) putString("wash_product", washProduct)
        }
        logEvent("start_fueling", bundle)

        // contactId becomes an empty string when getOrderIdOrNull returns null, and pushOptIn is
        // false when the subscription flag is null.
        val parameters = mapOf(
            "contactId" to user.getOrderIdOrNull().orEmpty(),
            "firstName" to user.firstName,
            "lastName" to user.lastName,
            "pushOptIn" to (user.pushNotificationSubscription ?: false),
            "Points" to points,
        )
        // Sent after the Firebase event and independently of it.
        SFMCSdk.track(
            EventManager.customEvent("Fueling", parameters)
        )
    }

    /**
     * Records only the transaction id, with no payment or wash details.
     */
    fun logCancelFueling(transactionId: String) {
        val bundle = Bundle().apply {
            putString("p97_transaction_id", transactionId)
        }
        logEvent("cancel_fueling", bundle)
    }
    //endregion

    enum class OrderType(val value: String) {
        /**
         * Its value fills the "type" parameter of begin_checkout and purchase.
         */
        FOOD("food"), FUEL("fuel"), WASH("wash");
    }

    enum class ProductListSource(val value: String) {
        MENU("menu"),
        RECOMMENDED("recommended_products"),
        HOMESCREEN_FEATURED("homescreen_featured_products"),
        OFFERS("exclusive_offers");

        companion object {
            /**
             * Matches on the string value, not the enum name: "exclusive_offers" gives OFFERS,
             * while any unmatched string, including an empty one, falls back to MENU.
             */
            fun fromValue(value: String): ProductListSource {
                return entries.find { it.value == value } ?: MENU
            }
        }
    }


    /**
     * DISPATCH and DELIVERY both report as "delivery"; any other mode is labelled "unknown(...)"
     * with its toString inside, so an unmapped mode is still logged rather than rejected.
     */
    private fun deliveryModeLabel(mode: DeliveryMode): String {
        return when (mode) {
            DeliveryModeType.PICKUP -> "pickup"
            DeliveryModeType.CURBSIDE -> "curbside"
            DeliveryModeType.DISPATCH, DeliveryModeType.DELIVERY -> "delivery"
            else -> "unknown($mode)"
        }
    }

    /**
     * Passed as a function reference to joinToString in logPurchase.
     */
    private fun rewardName(reward: LoyaltyReward) = reward.name
}

/** The analytics facade under the names the basket and start-order code use. */
typealias Analytics = EventTracker
typealias AnalyticsTracker = EventTracker
