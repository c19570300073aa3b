/*
 * Reads a past order's id, time placed and vendor name from JSON; all three keys are required.
 */
package app.order;

import org.json.JSONException;
import org.json.JSONObject;

public class PastOrder {
    public String orderId, timePlaced, vendorName;

    public PastOrder(JSONObject json) throws JSONException {
        this.orderId = json.getString("id");
        this.timePlaced = json.getString("timeplaced");
        this.vendorName = json.getString("vendorname");
    }
}
