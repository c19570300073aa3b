/*
 * Parses a menu JSON object into its image path and an array of MenuCategory objects, one for each
 * element of the categories array. imagepath is required, while categories stays null when it is
 * absent or JSON null.
 */
package app.order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuCatalog {
    public String imagePath;
    public MenuCategory[] categories;

    public MenuCatalog(JSONObject json) {
        try {
            this.imagePath = json.getString("imagepath");
            if(!json.isNull("categories")) {
                JSONArray jso = json.getJSONArray("categories");
                // The array length follows the JSON, so an empty categories array gives a
                // zero-length array.
                this.categories = new MenuCategory[jso.length()];
                for(int i = 0; i < jso.length(); i++) {
                    this.categories[i] = new MenuCategory(jso.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Propagates a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
