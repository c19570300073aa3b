/*
 * Static calls for menu data. getMenu wraps the whole restaurant menu reply. getProductModifiers
 * reads the optiongroups array of a product reply into ModifierCategoryJson items. Both go through
 * the shared ApiClient singleton.
 */
package com.seltatix.olosdk.Services;

import api.Endpoints;

import app.order.MenuCatalog;
import app.order.ModifierCategoryJson;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MenuService {
    private static ApiClient apiClient = ApiClient.getInstance();

    /// Get the full menu catalog for a restaurant.
    public static MenuCatalog getMenu(long vendorId, boolean withAllModifiers) {
        // vendorId and the withAllModifiers flag are both passed as path arguments.
        return new MenuCatalog(apiClient.get(Endpoints.Endpoint.restaurants_menu, vendorId, withAllModifiers));
    }



    /// Get the option groups of a product.
    public static ModifierCategoryJson[] getProductModifiers(long productId, boolean withAllModifiers) {
        return parseOptionGroups(apiClient.get(Endpoints.Endpoint.product_modifiers, productId, withAllModifiers));
    }

    private static ModifierCategoryJson[] parseOptionGroups(JSONObject entering) {
        try {
            // A missing optiongroups key throws JSONException, which rethrow passes on unchanged;
            // an empty array gives an empty result.
            JSONArray groups = entering.getJSONArray("optiongroups");
            ModifierCategoryJson[] result = new ModifierCategoryJson[groups.length()];
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                result[i] = new ModifierCategoryJson(group);
            }

            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T infers to RuntimeException, so a checked exception leaves without a throws clause.
        throw (T) throwable;
    }
}
