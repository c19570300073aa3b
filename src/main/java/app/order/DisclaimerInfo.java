/*
 * Reads a disclaimer's code, text and name from JSON, each of which is required. An optional
 * images array is flattened into a map from group name to URL.
 */
package app.order;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisclaimerInfo {
    public String code;
    public String disclaimer;
    public String name;
    public Map<String, String> images;

    public DisclaimerInfo(JSONObject json) throws JSONException {
        code = json.getString("code");
        disclaimer = json.getString("disclaimer");
        name = json.getString("name");
        images = new HashMap<>();
        if (!json.isNull("images")) {
            JSONArray imagesArray = json.getJSONArray("images");
            for (int i = 0; i < imagesArray.length(); i++) {
                JSONObject imageJson = imagesArray.getJSONObject(i);
                String key = imageJson.getString("groupname");
                String value = imageJson.getString("url");
                // When two images share a group name, only the later URL is kept.
                this.images.put(key, value);
            }
        }
    }
}
