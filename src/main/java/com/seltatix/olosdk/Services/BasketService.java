/*
 * Static calls for building and editing an order basket on the remote API. Each method builds a
 * JSON body with org.json and sends it through the shared ApiClient, with the basket id and any
 * other values as path arguments. It then wraps the JSON reply in a model such as OrderBasket.
 * Calls that take an auth token check ApiClient.useAuth to pick the token-bearing endpoint or its
 * no-auth variant. Several methods catch every Throwable and pass it to rethrow, so checked
 * JSONException escapes without a throws clause.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.olosdk.Exception.OloInvalidProductBatchException;

import api.Endpoints;

import app.order.AppliedReward;
import app.order.BasketSummary;
import app.order.BasketTransferJson;
import app.order.BillingBalance;
import app.order.BillingSchemeJson;
import app.order.CustomFieldValue;
import app.order.DeliveryAddress;
import app.order.IntentExtras;
import app.order.FireTime;
import app.order.OrderBasket;
import app.order.ProductNotice;
import app.order.ProductOrderRequest;
import app.order.RecentOrderJson;
import app.order.UserAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasketService {
    /**
     * Payment type names that findBillingScheme compares with BillingSchemeJson.type. The fields
     * are public and not final, so callers can change them.
     */
    public static String creditCardType = "creditcard";
    public static String giftCardType = "giftcard";
    public static String payInStoreType = "payinstore";

    /**
     * Captured once when the class loads. setHandler changes that same instance, so a handler set
     * later still applies here.
     */
    private static ApiClient apiClient = ApiClient.getInstance();

    public static OrderBasket setTip(String basketId, double tip) throws JSONException {
        JSONObject body = new JSONObject();
        // The body is just {"amount": tip}, and the whole reply is taken as the basket.
        body.put("amount", tip);
        return new OrderBasket(apiClient.put(Endpoints.Endpoint.baskets_set_tip, body.toString(), basketId));
    }

    public static BasketTransferJson transferBasket(String basketId, long vendorId) {
        try {
            JSONObject body = new JSONObject();
            body.put("vendorid", vendorId);

            // vendorId goes in the body and basketId in the path.
            JSONObject entering = apiClient.post(Endpoints.Endpoint.baskets_transfer, body.toString(), basketId);
            return new BasketTransferJson(entering);
        } catch (Throwable throwable) {
            // Errors leave unchanged, including checked JSONException from building the body.
            throw rethrow(throwable);
        }

    }

    public static OrderBasket updateProducts(String basketId, ProductOrderRequest[] products) {

        try {
            JSONObject body = new JSONObject();
            JSONArray items = new JSONArray();
            // Products are written in array order. A null array fails here with
            // NullPointerException, and an empty one sends an empty products list.
            for (int i = 0; i < products.length; i++) {
                items.put(i, products[i].toJson());
            }
            body.put("products", items);
            JSONObject entering = apiClient.put(Endpoints.Endpoint.baskets_update_products, body.toString(), basketId);
            // getJSONArray throws JSONException when the reply has no errors key, so the reply
            // must carry that key even when it has no errors.
            JSONArray errornotices = entering.getJSONArray("errors");
            ArrayList errorsResponse = new ArrayList();
            for (int i = 0; i < errornotices.length(); i++) {
                errorsResponse.add(new ProductNotice(errornotices.getJSONObject(i)));
            }
            // Any notice at all fails the whole call. With two notices the exception holds both,
            // and no basket is returned even if the reply also had one.
            if (!errorsResponse.isEmpty())
                throw new OloInvalidProductBatchException(errorsResponse);
            // The updated basket is nested under basket here, whereas setTip wraps the whole
            // reply.
            return new OrderBasket(entering.getJSONObject("basket"));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static BasketSummary validateBasket(String basketId) throws JSONException {
        // POSTs with no body; the basket id in the path is the only input.
        String body = null;
        return new BasketSummary(apiClient.post(Endpoints.Endpoint.baskets_validate, body, basketId));
    }

    public static OrderBasket addProducts(String basketId, ProductOrderRequest[] products) {
        try {
            JSONObject body = new JSONObject();
            JSONArray items = new JSONArray();
            for (int i = 0; i < products.length; i++) {
                items.put(i, products[i].toJson());
            }
            body.put("products", items);
            // Same flow as updateProducts, but POSTs to the add endpoint instead of using PUT.
            JSONObject entering = apiClient.post(Endpoints.Endpoint.baskets_add_products, body.toString(), basketId);
            JSONArray errornotices = entering.getJSONArray("errors");
            ArrayList errorsResponse = new ArrayList();
            for (int i = 0; i < errornotices.length(); i++) {
                errorsResponse.add(new ProductNotice(errornotices.getJSONObject(i)));
            }
            if (!errorsResponse.isEmpty())
                throw new OloInvalidProductBatchException(errorsResponse);
            return new OrderBasket(entering.getJSONObject("basket"));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static OrderBasket addLoyaltyReference(String basketId, long membershipId, String reference) throws JSONException {
        // Wraps the one reference in a single-item list and reuses the list form.
        return addLoyaltyReferences(basketId, membershipId, Collections.singletonList(reference));
    }

    public static OrderBasket addLoyaltyReferences(String basketId, long membershipId, List references) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("membershipid", membershipId);
        // The JSONArray constructor copies the list items, in order, into the references field.
        body.put("references", new JSONArray(references));

        JSONObject entering = apiClient.put(Endpoints.Endpoint.baskets_loyalty_byref, body.toString(), basketId);
        return new OrderBasket(entering);
    }

    public static OrderBasket createBasket(long vendorId, String authToken) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("vendorid", vendorId);
        if (ApiClient.useAuth) {
            // JSONObject.put with a null value removes the key. Using JSONObject.NULL sends
            // authtoken as an explicit JSON null instead of dropping it.
            body.put("authtoken", authToken == null ? JSONObject.NULL : authToken);
        }
        // No path arguments; the new basket comes back as the whole reply.
        return new OrderBasket(apiClient.post(Endpoints.Endpoint.baskets_create, body.toString()));
    }

    private static OrderBasket createFavoriteBasket(JSONObject body, String authToken) {
        JSONObject result;
        // With auth, the token travels as a path argument, not in the body.
        if (ApiClient.useAuth)
            result = apiClient.post(Endpoints.Endpoint.baskets_create_fav, body.toString(), authToken);
        else
            result = apiClient.post(Endpoints.Endpoint.baskets_create_fav_no_auth, body.toString());
        return new OrderBasket(result);
    }

    public static OrderBasket createBasketFromFavorite(IntentExtras favorite, String authToken, Boolean ignoreUnavailableProducts) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("faveid", favorite.favoriteOrderId);
        // ignoreUnavailableProducts is a boxed Boolean, so a null value makes put remove the key
        // and the field is left out of the body.
        body.put("ignoreunavailableproducts", ignoreUnavailableProducts);
        return createFavoriteBasket(body, authToken);
    }

    public static OrderBasket createBasketFromOrder(RecentOrderJson order, String authToken) throws JSONException {
        JSONObject body = new JSONObject();
        // The order id is sent as id with no ignoreunavailableproducts field;
        // createBasketFromOrderWithOptions adds that field.
        body.put("id", order.orderId);
        JSONObject result;
        if (ApiClient.useAuth)
            result = apiClient.post(Endpoints.Endpoint.baskets_create_order, body.toString(), authToken);
        else
            result = apiClient.post(Endpoints.Endpoint.baskets_create_order_no_auth, body.toString());
        return new OrderBasket(result);
    }

    public static OrderBasket createBasketFromOrderWithOptions(RecentOrderJson order, String authToken, Boolean ignoreUnavailableProducts) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("id", order.orderId);
        body.put("ignoreunavailableproducts", ignoreUnavailableProducts);
        JSONObject result;
        if (ApiClient.useAuth)
            result = apiClient.post(Endpoints.Endpoint.baskets_create_order, body.toString(), authToken);
        else
            result = apiClient.post(Endpoints.Endpoint.baskets_create_order_no_auth, body.toString());
        return new OrderBasket(result);
    }

    public static OrderBasket deleteProduct(String basketId, long productId) {
        // productId follows basketId as the second path argument, and the DELETE has no body.
        return new OrderBasket(apiClient.delete(Endpoints.Endpoint.baskets_delete_product, null, basketId, productId));
    }

    public static OrderBasket getBasket(String basketId) {
        return new OrderBasket(apiClient.get(Endpoints.Endpoint.baskets, basketId));
    }

    public static BillingSchemeJson getBillingScheme(String basketId, String type) {
        // Fetches every scheme for the basket, then returns the first one of the given type, or
        // null if none match.
        BillingSchemeJson[] accounts = getBillingSchemes(basketId);
        return findBillingScheme(accounts, type);
    }

    public static BillingSchemeJson findBillingScheme(BillingSchemeJson[] accounts, String type) {
        for (BillingSchemeJson scheme : accounts) {
            // equals is called on the argument, so a null type throws NullPointerException, while
            // a scheme with a null type simply does not match. For type giftcard and schemes typed
            // creditcard then giftcard, the second scheme is returned.
            if (type.equals(scheme.type))
                return scheme;
        }
        return null;
    }

    public static BillingSchemeJson[] getBillingSchemes(String basketId) {
        JSONObject entering = apiClient.get(Endpoints.Endpoint.baskets_billing_schemes, basketId);
        return parseBillingSchemes(entering);
    }

    public static BillingBalance retrieveGiftCardBalance(String basketId, String billingSchemeId, String cardNumber, String pin) {
        try {
            JSONObject body = new JSONObject();
            // Card number and pin travel in the body rather than the path.
            body.put("cardnumber", cardNumber);
            body.put("pin", pin);
            // The gift-card billing scheme's id goes in the path after basketId.
            return new BillingBalance(apiClient.post(Endpoints.Endpoint.baskets_billing_schemes_retrieve_balance, body.toString(), basketId, billingSchemeId));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static UserAccount[] getLoyaltySchemes(String basketId, String authToken) throws JSONException {
        JSONObject entering;
        // With auth, authToken is the second path argument after basketId.
        if (ApiClient.useAuth)
            entering = apiClient.get(Endpoints.Endpoint.baskets_loyalty_schemes, basketId, authToken);
        else
            entering = apiClient.get(Endpoints.Endpoint.baskets_loyalty_schemes_no_auth, basketId);

        return parseLoyaltySchemes(entering);
    }

    public static AppliedReward[] getQualifyingRewards(String basketId, long
            membershipId, String authToken) throws JSONException {
        JSONObject entering;
        // Path argument order is basketId, authToken, membershipId; the no-auth variant drops only
        // the token.
        if (ApiClient.useAuth)
            entering = apiClient.get(Endpoints.Endpoint.baskets_loyalty_qualifying, basketId, authToken, membershipId);
        else
            entering = apiClient.get(Endpoints.Endpoint.baskets_loyalty_qualifying_no_auth, basketId, membershipId);

        return parseRewards(entering);
    }

    private static BillingSchemeJson[] parseBillingSchemes(JSONObject entering) {
        try {
            // A reply without billingschemes throws JSONException, passed on unchanged by rethrow.
            // An empty array gives an empty result.
            JSONArray accounts = entering.getJSONArray("billingschemes");
            BillingSchemeJson[] result = new BillingSchemeJson[accounts.length()];
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                result[i] = new BillingSchemeJson(account);
            }

            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static AppliedReward[] parseRewards(JSONObject entering) throws JSONException {
        // Same shape as parseBillingSchemes, but it reads rewards and declares JSONException
        // instead of using rethrow.
        JSONArray rewards = entering.getJSONArray("rewards");
        AppliedReward[] result = new AppliedReward[rewards.length()];
        for (int i = 0; i < rewards.length(); i++) {
            JSONObject reward = rewards.getJSONObject(i);
            result[i] = new AppliedReward(reward);
        }

        return result;
    }

    private static UserAccount[] parseLoyaltySchemes(JSONObject entering) throws JSONException {
        // Loyalty accounts are read from the schemes key; a missing key throws JSONException to
        // the caller.
        JSONArray accounts = entering.getJSONArray("schemes");
        UserAccount[] result = new UserAccount[accounts.length()];
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            result[i] = new UserAccount(account);
        }

        return result;
    }

    public static OrderBasket removeLoyaltyReference(String basketId, long membershipId) {
        // Removes by membership id alone, with no reference list, and the whole reply is the
        // basket.
        JSONObject entering = apiClient.delete(Endpoints.Endpoint.baskets_remove_loyalty_byref, null, basketId, membershipId);
        return new OrderBasket(entering);
    }

    public static OrderBasket setCustomField(String basketId, CustomFieldValue field) throws JSONException {
        // The field's own JSON is sent as the body.
        return new OrderBasket(apiClient.put(Endpoints.Endpoint.baskets_set_custom_field, field.toJson().toString(), basketId));
    }

    public static OrderBasket setDeliveryAddress(String basketId, DeliveryAddress address) {
        // The address's own JSON is the body; setDispatchAddress sends the same shape to its own
        // endpoint.
        return new OrderBasket(apiClient.put(Endpoints.Endpoint.baskets_set_delivery_address, address.toJson().toString(), basketId));
    }

    public static OrderBasket setDeliveryMode(String basketId, String mode) {
        try {
            JSONObject body = new JSONObject();
            // Only deliverymode is sent, and the whole reply is taken as the basket.
            body.put("deliverymode", mode);
            return new OrderBasket(apiClient.put(Endpoints.Endpoint.baskets_set_delivery_mode, body.toString(), basketId));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static OrderBasket setDispatchAddress(String basketId, DeliveryAddress address) {
        return new OrderBasket(apiClient.put(Endpoints.Endpoint.baskets_set_dispatch_address, address.toJson().toString(), basketId));
    }

    public static OrderBasket setTimeWanted(String basketId, FireTime time) {
        // setTimeWanted and clearTimeWanted share one endpoint: PUT with the time's JSON sets it,
        // and DELETE with no body clears it.
        return new OrderBasket(apiClient.put(Endpoints.Endpoint.baskets_set_timewanted, time.toJson().toString(), basketId));
    }

    public static OrderBasket clearTimeWanted(String basketId) {
        return new OrderBasket(apiClient.delete(Endpoints.Endpoint.baskets_set_timewanted, null, basketId));
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler sees no checked
        // exception. The cast does nothing at run time because of erasure. The RuntimeException
        // return type lets callers write throw rethrow(...), so every path ends in a throw.
        throw (T) throwable;
    }
}
