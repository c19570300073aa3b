/*
 * Reads a product notice message from JSON; productid and message are required, while
 * chainproductid is optional.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductNotice {
    public long productId;
    public long chainProductId;
    public String message;

    public ProductNotice(JSONObject json) throws JSONException {
        this.productId = JsonUtils.getLong(json, "productid");

        // chainProductId stays 0 when the key is missing.
        if(json.has("chainproductid")) {
            chainProductId = JsonUtils.getLong(json, "chainproductid");
        }

        this.message = json.getString("message");
    }
}
