/*
 * Reads a custom field's id, label, required flag and maximum length from JSON. A missing key
 * surfaces as the declared JSONException.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomFieldLimits {
    public long customFieldId;
    public boolean required;
    public String label;
    public int maxLength;

    public CustomFieldLimits(JSONObject json) throws JSONException {
        customFieldId = JsonUtils.getLong(json, "id");
        // The flag comes from "isrequired", not from the "required" key that CustomFieldDef reads.
        required = json.getBoolean("isrequired");
        label = json.getString("label");
        maxLength = json.getInt("maxlength");
    }
}
