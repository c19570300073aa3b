/*
 * Holds one answer to a custom field as a field id and a text value. It can be built directly or
 * from JSON, and it can be turned into the SDK field model or back into JSON. toJson writes the
 * same "fieldid" and "value" keys the JSON constructor reads, so its output can be parsed again.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.CustomChoiceField;
import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomChoice {
    public long fieldId;
    public String value;

    public CustomChoice(long id, String value) {
        fieldId = id;
        this.value = value;
    }

    public CustomChoiceField toCustomChoiceField() {
        return new CustomChoiceField(fieldId, value);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("fieldid", fieldId);
        json.put("value", value);
        return json;
    }

    public CustomChoice(JSONObject json) {
        try {
            fieldId = JsonUtils.getLong(json, "fieldid");
            value = json.getString("value");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the caught throwable leaves the constructor as it was,
        // even when it is a checked exception.
        throw (T) thrown;
    }
}
