package app.order;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One of the user's favourite restaurants, as listed under "favelocations".
 */
public class FavoriteLocation {
    public long vendorId;

    public FavoriteLocation(JSONObject json) throws JSONException {
        this.vendorId = json.getLong("vendorid");
    }
}
