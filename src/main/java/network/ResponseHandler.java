package network;

import org.json.JSONObject;

import api.Endpoints;

/**
 * Carries out the Olo service calls for com.seltatix.olosdk.Services.ApiClient: the HTTP method,
 * the endpoint, the JSON body (null for none) and the arguments that fill the endpoint's pattern.
 */
public interface ResponseHandler {
    JSONObject execute(String method, Endpoints.Endpoint ep, String body, Object... args);
}
