/*
 * Parses an availability window (the always flag, start and end dates, a description, and the now
 * and disabled flags) and converts the same six values into either the SDK product or
 * product-modifier availability type. Only isdisabled is optional, defaulting to false; any other
 * missing key throws, unchecked, through rethrow.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.ProductAvailability;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability;

import org.json.JSONObject;

public class ProductAvailabilityJson {
    public boolean always;
    public String description;
    public String endDate;
    public boolean isDisabled;
    public boolean isNow;
    public String startDate;

    public ProductAvailabilityJson(JSONObject json) {
        try {
            always = json.getBoolean("always");
            description = json.getString("description");
            endDate = json.getString("enddate");
            isDisabled = json.optBoolean("isdisabled");
            isNow = json.getBoolean("now");
            startDate = json.getString("startdate");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public ProductAvailability toProductAvailability() {
        // Both converters pass the values in the same order: always, description, end date,
        // disabled, now, start date.
        return new ProductAvailability(always, description, endDate, isDisabled, isNow, startDate);
    }

    public ProductModifierAvailability toProductModifierAvailability() {
        return new ProductModifierAvailability(always, description, endDate, isDisabled, isNow, startDate);
    }
}
