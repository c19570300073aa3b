/*
 * Static calls for restaurant data through the shared ApiClient: delivery coverage, lookups by id
 * or reference, and disclaimers. Lookup by reference goes through parseRestaurants, which accepts
 * either a restaurants array or a single restaurant object. getRestaurantByRef then takes the
 * first entry, or throws OloException when the array is empty. JSON errors in getDisclaimers leave
 * unchanged through rethrow.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryCoverageResponse;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.olosdk.Exception.OloException;

import api.Endpoints;

import app.order.DisclaimerInfo;
import app.order.OrderRequest;
import app.order.StoreInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RestaurantService {
    private static ApiClient apiClient = ApiClient.getInstance();

    public static DeliveryCoverageResponse getDeliveryCoverage(Store store, OrderRequest delivery) throws JSONException {

        // The delivery request's JSON is the body, and the store's order id is the path argument.
        JSONObject entering = apiClient.post(Endpoints.Endpoint.restaurant_delivery_coverage, delivery.toJson().toString(), store.getStoreOrderId());
        return new DeliveryCoverageResponse(entering);
    }

    public static StoreInfo getRestaurantById(long vendorId) {
        JSONObject entering = apiClient.get(Endpoints.Endpoint.restaurant_byid, vendorId);
        return new StoreInfo(entering);
    }

    public static StoreInfo getRestaurantByRef(String vendorref) throws OloException, JSONException {
        StoreInfo[] entering = getRestaurantsByRef(vendorref);
        // Only the first match is kept. With no match, the call fails with OloException code 123
        // instead of returning null.
        StoreInfo result = entering.length > 0 ? entering[0] : null;
        if (result == null)
            throw new OloException("Restaurant not found.", 123);
        return result;
    }

    public static List getDisclaimers(long vendorId) {
        try {
            JSONObject discInfo = apiClient.get(Endpoints.Endpoint.restaurant_disclaimer, vendorId);
            // The raw List holds DisclaimerInfo items in reply order; a missing disclaimers key
            // throws JSONException.
            List disclaimers = new ArrayList();
            JSONArray disclaimersJSONArray = discInfo.getJSONArray("disclaimers");
            for (int i = 0; i < disclaimersJSONArray.length(); i++) {
                JSONObject disclaimer = disclaimersJSONArray.getJSONObject(i);
                disclaimers.add(new DisclaimerInfo(disclaimer));
            }
            return disclaimers;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static StoreInfo[] getRestaurantsByRef(String vendorref) throws JSONException {
        JSONObject entering = apiClient.get(Endpoints.Endpoint.restaurants_byref, vendorref);
        return parseRestaurants(entering);
    }

    private static StoreInfo[] parseRestaurants(JSONObject entering) throws JSONException {
        // When the reply has no restaurants key, the reply itself is read as one restaurant, so
        // that branch always gives a one-item array. Only an empty restaurants array gives zero
        // items.
        if (entering.has("restaurants")) {
            JSONArray restaurants = entering.getJSONArray("restaurants");
            StoreInfo[] result = new StoreInfo[restaurants.length()];
            for (int i = 0; i < restaurants.length(); i++) {
                JSONObject account = restaurants.getJSONObject(i);
                result[i] = new StoreInfo(account);
            }

            return result;
        } else {
            return new StoreInfo[]{new StoreInfo(entering)};
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T infers to RuntimeException at the call site, so checked exceptions pass without being
        // declared.
        throw (T) throwable;
    }
}
