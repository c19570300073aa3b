/*
 * Reads a basket's id, tax, subtotal, total and ready time from a JSON object; every key is
 * required, so a missing one makes the constructor throw JSONException.
 */
package app.order;

import org.json.JSONException;
import org.json.JSONObject;

public class BasketSummary {
    public String basketId;
    public double tax;
    public double subtotal;
    public double total;
    public String readyTime;

    public BasketSummary(JSONObject json) throws JSONException {
        basketId = json.getString("basketid");
        tax = json.getDouble("tax");
        subtotal = json.getDouble("subtotal");
        total = json.getDouble("total");
        readyTime = json.getString("readytime");
    }
}
