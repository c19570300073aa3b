/*
 * Reads a user's id, label, name and nested membership object from JSON; all four keys are
 * required.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccount {
    public long userId;
    public String label;
    public String name;
    public Membership membership;

    public UserAccount(JSONObject json) throws JSONException {
        userId = JsonUtils.getLong(json, "id");
        label = json.getString("label");
        name = json.getString("name");
        // membership must be a JSON object, otherwise a JSONException is thrown.
        membership = new Membership(json.getJSONObject("membership"));
    }
}
