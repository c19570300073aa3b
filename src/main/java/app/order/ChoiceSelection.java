/*
 * Describes one selected modifier choice with its quantity and optional custom fields, and
 * serialises it to a JSON object.
 */
package app.order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceSelection {
    public long choiceId;
    public int quantity;
    public CustomChoice[] customFields;

    public ChoiceSelection(long choiceId, int quantity, CustomChoice[] customFields) {
        this.choiceId = choiceId;
        this.quantity = quantity;
        this.customFields = customFields;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("choiceid", choiceId);
        json.put("quantity", quantity);

        // When customFields is null the "customfields" key is omitted entirely, but an empty array
        // still writes an empty JSON list. Each element's own toJson fills the slot at the same
        // index.
        if (customFields != null) {
            JSONArray customFieldsJson = new JSONArray();
            for (int i = 0; i < customFields.length; i++) {
                customFieldsJson.put(i, customFields[i].toJson());
            }
            json.put("customfields", customFieldsJson);
        }

        return json;
    }
}
