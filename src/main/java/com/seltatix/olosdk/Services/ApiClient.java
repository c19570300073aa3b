/*
 * Singleton that funnels every API call into one ResponseHandler. get, post, put and delete only
 * fix the HTTP method name and pass endpoint, body and path arguments to request. request forwards
 * them to the handler and returns its JSON reply. setHandler must run before the first request.
 */
package com.seltatix.olosdk.Services;

import com.google.gson.Gson;

import org.json.JSONObject;

import api.Endpoints;
import network.ResponseHandler;

public class ApiClient {
    /**
     * Global switch read by the service classes to choose between endpoints that take an auth
     * token and their no-auth variants.
     */
    public static boolean useAuth = true;
    public static Gson gson = new Gson();
    private static ApiClient instance;
    private ResponseHandler handler = null;

    protected ApiClient() {
    }

    public static void setHandler(ResponseHandler handler) {
        // Stores the handler on the shared instance, so services that captured getInstance earlier
        // still see the new handler.
        getInstance().handler = handler;
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public JSONObject delete(Endpoints.Endpoint ep, String body, Object... args) {
        return request("DELETE", ep, body, args);
    }

    public JSONObject get(Endpoints.Endpoint ep, Object... args) {
        return request("GET", ep, null, args);
    }

    public JSONObject post(Endpoints.Endpoint ep, String body, Object... args) {
        return request("POST", ep, body, args);
    }

    public JSONObject put(Endpoints.Endpoint ep, String body, Object... args) {
        return request("PUT", ep, body, args);
    }

    public JSONObject request(String method, Endpoints.Endpoint ep, String body, Object... args) {
        // If no handler has been set, handler is null and this call throws NullPointerException.
        return handler.execute(method, ep, body, args);
    }
}
