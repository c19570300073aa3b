/*
 * Holds one custom field of a basket, built either from plain values or from JSON, and converts it
 * to the SDK BasketCustomField or back to JSON. toJson writes the same six keys that the JSON
 * constructor reads, so that constructor can parse its output again.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomFieldValue {
    public long fieldId;
    public boolean isRequired;
    public String label, scope, validationRegex, value;

    public CustomFieldValue(long fieldId, boolean isRequired, String label, String scope, String validationRegex, String value) {
        this.fieldId = fieldId;
        this.isRequired = isRequired;
        this.label = label;
        this.scope = scope;
        this.validationRegex = validationRegex;
        this.value = value;
    }

    public BasketCustomField toBasketCustomField() {
        // Arguments are passed in the same order as this class's own value constructor takes them.
        return new BasketCustomField(fieldId, isRequired, label, scope, validationRegex, value);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // id is written as a number from the long fieldId, and isrequired as a JSON boolean.
        json.put("id", this.fieldId);
        json.put("isrequired", this.isRequired);
        json.put("label", this.label);
        json.put("scope", this.scope);
        json.put("validationregex", this.validationRegex);
        json.put("value", this.value);
        return json;
    }

    /**
     * All keys but validationregex and value are required; those two read as null when absent.
     * A missing required one rethrows the original JSONException unchecked.
     */
    public CustomFieldValue(JSONObject json) {
        try {
            this.fieldId = JsonUtils.getLong(json, "id");
            this.isRequired = json.getBoolean("isrequired");
            this.label = json.getString("label");
            this.scope = json.getString("scope");
            this.validationRegex = json.isNull("validationregex") ? null : json.getString("validationregex");
            this.value = json.isNull("value") ? null : json.getString("value");
        } catch (JSONException e) {
            // rethrow never returns; the throw keyword marks the path as finished, so the
            // constructor can pass on the checked exception without a throws clause.
            throw rethrow(e);
        }
    }

    // Propagates a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
