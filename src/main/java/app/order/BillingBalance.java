/*
 * Holds a balance reading parsed from JSON; the amount, message and success flag are all required
 * keys.
 */
package app.order;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingBalance {

    public double balance;
    public String message;
    public boolean success;

    public BillingBalance(JSONObject json) throws JSONException {
        balance = json.getDouble("balance");
        message = json.getString("message");
        success = json.getBoolean("success");
    }
}
