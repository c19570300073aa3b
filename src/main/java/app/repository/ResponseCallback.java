/*
 * Receives a parsed store location and whether it came from cache.
 */
package app.repository;

import app.location2.StoreLocation;

import org.json.JSONException;

public interface ResponseCallback {
    void onResponseParsed(StoreLocation response, boolean fromCache) throws JSONException;
}
