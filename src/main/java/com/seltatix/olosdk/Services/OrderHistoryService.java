package com.seltatix.olosdk.Services;

import api.Endpoints;

import app.order.PastOrder;
import app.order.RecentOrderJson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The signed-in user's order history: the newest orders in full, and every past order by
 * reference, time placed and store name.
 */
public abstract class OrderHistoryService {
    private static ApiClient apiClient = ApiClient.getInstance();

    public static RecentOrderJson[] getRecentOrders(String authToken) {
        JSONArray orders = ordersOf(apiClient.get(Endpoints.Endpoint.user_recent_orders, authToken));
        RecentOrderJson[] result = new RecentOrderJson[orders.length()];
        try {
            for (int i = 0; i < orders.length(); i++) {
                result[i] = new RecentOrderJson(orders.getJSONObject(i));
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static PastOrder[] getPastOrders(String authToken) {
        JSONArray orders = ordersOf(apiClient.get(Endpoints.Endpoint.user_past_orders, authToken));
        PastOrder[] result = new PastOrder[orders.length()];
        try {
            for (int i = 0; i < orders.length(); i++) {
                result[i] = new PastOrder(orders.getJSONObject(i));
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // A reply without an "orders" array holds no orders.
    private static JSONArray ordersOf(JSONObject entering) {
        JSONArray orders = entering == null ? null : entering.optJSONArray("orders");
        return orders == null ? new JSONArray() : orders;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
