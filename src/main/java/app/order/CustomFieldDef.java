/*
 * Reads a store's custom field definition from JSON. It needs all five keys, and any one that is
 * missing aborts construction with the JSONException thrown unchecked. StoreInfo builds one of
 * these for each entry in its custom fields array.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import org.json.JSONObject;

public class CustomFieldDef {
    public long customFieldId;
    public String label;
    public boolean required;
    public String validationRegex;
    public String qualificationCriteria;

    public CustomFieldDef(JSONObject json) {
        try {
            customFieldId = JsonUtils.getLong(json, "id");
            label = json.getString("label");
            required = json.getBoolean("required");
            validationRegex = json.getString("validationregex");
            qualificationCriteria = json.getString("qualificationcriteria");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
