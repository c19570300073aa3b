/*
 * Static calls to create, delete and list a user's favorite locations. Each picks its endpoint by
 * ApiClient.useAuth: with auth the token is the first path argument, and without it the token is
 * not sent. Lists come from the favelocations array, and a reply without it reads as no favorites.
 */
package com.seltatix.olosdk.Services;

import api.Endpoints;

import app.order.FavoriteLocation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class UserFavLocationService {
    private static ApiClient apiClient = ApiClient.getInstance();

    public static FavoriteLocation createFavoriteLocation(long locationId, String authToken) throws JSONException {
        JSONObject entering;
        // The POST has no body; authToken then locationId are the path arguments.
        if (ApiClient.useAuth)
            entering = apiClient.post(Endpoints.Endpoint.user_create_fav_location, null, authToken, locationId);
        else
            entering = apiClient.post(Endpoints.Endpoint.user_create_fav_location_no_auth, null, locationId);
        return new FavoriteLocation(entering);
    }

    public static void deleteFavoriteLocation(long favoriteLocationId, String authToken)
    {
        // The reply of the DELETE is ignored; with auth, authToken precedes the favorite location
        // id in the path.
        if (ApiClient.useAuth)
            apiClient.delete(Endpoints.Endpoint.user_delete_fav_location,null,authToken,favoriteLocationId);
        else
            apiClient.delete(Endpoints.Endpoint.user_delete_fav_location_no_auth,null,favoriteLocationId);
    }

    public static FavoriteLocation[] getFavoriteLocations(String authToken)
    {
        JSONObject entering;
        // The no-auth list call has no path arguments at all.
        if (ApiClient.useAuth)
            entering = apiClient.get(Endpoints.Endpoint.user_get_fav_location,authToken);
        else
            entering = apiClient.get(Endpoints.Endpoint.user_get_fav_location_no_auth);

        return parseFavoriteLocations(entering);
    }

    private static FavoriteLocation[] parseFavoriteLocations(JSONObject entering) {
        try {
            // optJSONArray returns null when the key is missing or not an array, and that case
            // gives an empty array rather than an error.
            JSONArray favLocations = entering.optJSONArray("favelocations");
            if (favLocations == null)
                return new FavoriteLocation[0];

            FavoriteLocation[] result = new FavoriteLocation[favLocations.length()];
            for (int i = 0; i < favLocations.length(); i++) {
                JSONObject favorite = favLocations.getJSONObject(i);
                result[i] = new FavoriteLocation(favorite);
            }

            return result;
        } catch (Throwable throwable) {
            // Errors from reading items, such as an entry that is not an object, leave unchanged
            // through rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
