/*
 * Reads a name/value billing setting with optString, so an absent key never throws and yields the
 * library's default instead, and wraps the pair in the SDK BillingSetting.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.BillingSetting;

import org.json.JSONObject;

public class BillingSettingJson {

    public String name;
    public String value;

    public BillingSettingJson(JSONObject json) {
        name = json.optString("name");
        value = json.optString("value");
    }

    public BillingSetting toBillingSetting() {
        return new BillingSetting(name, value);
    }
}
