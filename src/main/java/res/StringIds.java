/*
 * Gathers R.string ids in static int fields so Java views can read them from one place; the class
 * is abstract with no abstract members, so it is only read and cannot be instantiated directly.
 */
package res;

/**
 * String resource ids the checkout views and the wash product screen read.
 */
public abstract class StringIds {
    // checkout guest form (views/order/checkout/CheckoutGuestLayout)
    public static int MSG_EMAILREQUIRED = com.seltatix.apps.stock.R.string.msg_email_required;
    /**
     * Each field copies its id from R when the class is initialised; being non-final, they are not
     * compile-time constants, so callers read them at run time.
     */
    public static int MSG_INVALIDEMAIL = com.seltatix.apps.stock.R.string.msg_invalid_email;
    public static int MSG_FIRSTNAME = com.seltatix.apps.stock.R.string.msg_first_name;
    public static int MSG_LASTNAME = com.seltatix.apps.stock.R.string.msg_last_name;
    public static int MSG_MOBILEPHONEREQUIRED = com.seltatix.apps.stock.R.string.msg_mobile_phone_required;
    public static int MSG_INVALIDMOBILEPHONE = com.seltatix.apps.stock.R.string.msg_invalid_mobile_phone;
    // checkout payment card (views/order/checkout/CheckoutPaymentView)
    public static int MSG_CREDITCARDREQUIRED = com.seltatix.apps.stock.R.string.msg_credit_card_required;
    public static int text_last_four_digits_with_placeholder = com.seltatix.apps.stock.R.string.text_last_four_digits_with_placeholder;
    /**
     * The field name differs from the resource it points to, card_expired_label.
     */
    public static int expired = com.seltatix.apps.stock.R.string.card_expired_label;
    public static int expiring_card_message = com.seltatix.apps.stock.R.string.expiring_card_message;
    // order confirmation (views/order/checkout/CheckoutSuccessOrderDetails)
    public static int msg_asap = com.seltatix.apps.stock.R.string.msg_asap;
    /**
     * msg_asap and msg_earliest each have a _relative counterpart on the lines below.
     */
    public static int msg_earliest = com.seltatix.apps.stock.R.string.msg_earliest;
    public static int msg_asap_relative = com.seltatix.apps.stock.R.string.msg_asap_relative;
    public static int msg_earliest_relative = com.seltatix.apps.stock.R.string.msg_earliest_relative;
    public static int msg_order_thanks = com.seltatix.apps.stock.R.string.msg_order_thanks;
    // wash product details (views/order/product/WashProductDetailsFragment)
    public static int addProductLabel = com.seltatix.apps.stock.R.string.add_product_label;
    /**
     * Paired with addProductLabel above; field names here are camel case, unlike the upper-case
     * and snake-case fields before.
     */
    public static int editProductLabel = com.seltatix.apps.stock.R.string.edit_product_label;
    public static int productDetailsTitle = com.seltatix.apps.stock.R.string.product_details_title;
}
