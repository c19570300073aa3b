/*
 * Each Endpoint constant keeps one path pattern that OloApiClient.execute fills with String.format
 * from the call's arguments and appends to its baseUrl, so the argument count must match the count
 * of %s: extra arguments are ignored and too few throw. getRetryEndpoints is matched against the
 * constant's name, not its path, so two constants that share a path can still be retried apart.
 */
package api;

/**
 * Olo ordering endpoints used by com.seltatix.olosdk.Services. Each value is a path pattern
 * appended to the host; every %s takes one call argument, in the order the services pass them.
 * The _no_auth variants leave the user's auth token out of the path.
 */
public class Endpoints {

    public enum Endpoint implements ServiceEndpoint {
        baskets("/baskets/%s"),
        baskets_create("/baskets/create"),
        /**
         * The auth token goes in the query string here; the _no_auth twin below has no
         * placeholder, so it takes no argument.
         */
        baskets_create_fav("/baskets/createfromfave?authtoken=%s"),
        baskets_create_fav_no_auth("/baskets/createfromfave"),
        baskets_create_order("/baskets/createfromorder?authtoken=%s"),
        baskets_create_order_no_auth("/baskets/createfromorder"),
        /**
         * Add and update share one path; the caller's HTTP method and the constant's name tell
         * them apart.
         */
        baskets_add_products("/baskets/%s/products/batch"),
        baskets_update_products("/baskets/%s/products/batch"),
        /**
         * There are two placeholders in order, basket then product: the arguments ("b1", "p2")
         * give /baskets/b1/products/p2.
         */
        baskets_delete_product("/baskets/%s/products/%s"),
        baskets_validate("/baskets/%s/validate"),
        baskets_transfer("/baskets/%s/transfer"),
        baskets_set_tip("/baskets/%s/tip"),
        baskets_set_timewanted("/baskets/%s/timewanted"),
        baskets_set_delivery_mode("/baskets/%s/deliverymode"),
        baskets_set_delivery_address("/baskets/%s/deliveryaddress"),
        baskets_set_dispatch_address("/baskets/%s/dispatchaddress"),
        baskets_set_custom_field("/baskets/%s/customfields"),
        baskets_billing_schemes("/baskets/%s/billingschemes"),
        baskets_billing_schemes_retrieve_balance("/baskets/%s/billingschemes/%s/retrievebalance"),
        baskets_loyalty_schemes("/baskets/%s/loyaltyschemes?authtoken=%s"),
        baskets_loyalty_schemes_no_auth("/baskets/%s/loyaltyschemes"),
        /**
         * Three arguments in order: basket, auth token, membership id; the _no_auth variant drops
         * the middle one.
         */
        baskets_loyalty_qualifying("/baskets/%s/qualifyingrewards?authtoken=%s&membershipid=%s"),
        baskets_loyalty_qualifying_no_auth("/baskets/%s/qualifyingrewards?membershipid=%s"),
        baskets_loyalty_byref("/baskets/%s/loyaltyrewards/byref"),
        baskets_remove_loyalty_byref("/baskets/%s/loyaltyrewards/byref?membershipid=%s"),
        /**
         * A Boolean argument formats as true or false in includeall.
         */
        restaurants_menu("/restaurants/%s/menu?includeall=%s"),
        product_modifiers("/products/%s/modifiers?includeall=%s"),
        restaurant_byid("/restaurants/%s"),
        restaurants_byref("/restaurants/byref/%s"),
        restaurant_disclaimer("/restaurants/%s/disclaimers"),
        restaurant_delivery_coverage("/restaurants/%s/checkdeliverycoverage"),
        order_cancel("/orders/%s/cancel"),
        order_status_byref("/orders/byref/%s"),
        user_recent_orders("/users/%s/recentorders"),
        user_past_orders("/users/%s/pastorders"),
        user_favs("/users/%s/faves"),
        user_favs_no_auth("/users/faves"),
        user_create_fav("/users/%s/faves"),
        user_create_fav_no_auth("/users/faves"),
        user_delete_fav("/users/%s/faves/%s"),
        user_delete_fav_no_auth("/users/faves/%s"),
        user_get_fav_location("/users/%s/favelocations"),
        user_get_fav_location_no_auth("/users/favelocations"),
        user_create_fav_location("/users/%s/favelocations/%s"),
        user_create_fav_location_no_auth("/users/favelocations/%s"),
        user_delete_fav_location("/users/%s/favelocations/%s"),
        user_delete_fav_location_no_auth("/users/favelocations/%s");

        private final String value;

        Endpoint(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            // Satisfies ServiceEndpoint, whose value property Kotlin callers read as ep.value.
            return value;
        }
    }
}
