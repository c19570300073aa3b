/*
 * Static calls to create, delete and list a user's favorite orders, with the endpoint chosen by
 * ApiClient.useAuth. Both create and list read the faves array of the reply into IntentExtras. So
 * createFavorite returns the parsed list rather than a single favorite.
 */
package com.seltatix.olosdk.Services;

import api.Endpoints;

import app.order.IntentExtras;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class UserFavService {
    private static ApiClient apiClient = ApiClient.getInstance();

    public static IntentExtras[] createFavorite(String basketId, String description, String authToken) throws JSONException {
        JSONObject body = new JSONObject();
        // The basket to save and its description go in the body; with auth, the token is the only
        // path argument.
        body.put("basketid", basketId);
        body.put("description", description);
        JSONObject entering;
        if (ApiClient.useAuth)
            entering = apiClient.post(Endpoints.Endpoint.user_create_fav, body.toString(), authToken);
        else
            entering = apiClient.post(Endpoints.Endpoint.user_create_fav_no_auth, body.toString());
        return parseFavorites(entering);
    }

    public static void deleteFavorite(long favoriteId, String authToken)
    {
        // With auth, authToken precedes favoriteId in the path, and the DELETE reply is ignored
        // either way.
        if (ApiClient.useAuth)
            apiClient.delete(Endpoints.Endpoint.user_delete_fav,null,authToken,favoriteId);
        else
            apiClient.delete(Endpoints.Endpoint.user_delete_fav_no_auth,null,favoriteId);
    }

    public static IntentExtras[] getFavorites(String authToken) {
        JSONObject entering;
        if (ApiClient.useAuth)
            entering = apiClient.get(Endpoints.Endpoint.user_favs, authToken);
        else
            entering = apiClient.get(Endpoints.Endpoint.user_favs_no_auth);
        return parseFavorites(entering);
    }

    private static IntentExtras[] parseFavorites(JSONObject entering) {
        try {
            // A missing or non-array faves value yields an empty array, so a reply with no
            // favorites is not an error.
            JSONArray favoriteArray = entering.optJSONArray("faves");
            if (favoriteArray == null)
                return new IntentExtras[0];
            IntentExtras[] result = new IntentExtras[favoriteArray.length()];
            for (int i = 0; i < favoriteArray.length(); i++) {
                JSONObject favorite = favoriteArray.getJSONObject(i);
                result[i] = new IntentExtras(favorite);
            }
            return result;
        } catch (Throwable throwable) {
            // Other errors, such as an entry that is not an object, leave unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
