/*
 * Static calls to cancel an order or read its status by order reference, each wrapping the reply
 * in RecentOrderJson.
 */
package com.seltatix.olosdk.Services;

import api.Endpoints;

import app.order.RecentOrderJson;

public abstract class OrderService {
    private static ApiClient apiClient = ApiClient.getInstance();

    public static RecentOrderJson cancelOrder(String orderRef) {
        // Cancel is a POST with an empty string body rather than null.
        return new RecentOrderJson(apiClient.post(Endpoints.Endpoint.order_cancel, "", orderRef));
    }

    public static RecentOrderJson getOrderStatus(String orderRef) {
        return new RecentOrderJson(apiClient.get(Endpoints.Endpoint.order_status_byref, orderRef));
    }
}
