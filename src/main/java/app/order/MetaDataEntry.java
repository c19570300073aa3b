/*
 * Wraps one key/value pair read from JSON, with both keys required, and converts it to the SDK
 * ProductMetaData.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaDataEntry {
    public String key;
    public String value;

    public MetaDataEntry(JSONObject json) {
        try {
            this.key = json.getString("key");
            this.value = json.getString("value");
        } catch (JSONException e) {
            // A missing key or value surfaces to the caller as the original JSONException,
            // undeclared.
            throw rethrow(e);
        }
    }

    public ProductMetaData toProductMetaData() {
        return new ProductMetaData(key,value);
    }

    @Override
    public String toString() {
        return "OloMetaData ("+key+", "+value+" )";
    }

    // Propagates a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
