/*
 * Reads a discount's amount and description from JSON and passes both to the SDK Discount model. A
 * missing key is rethrown unchecked from the constructor.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.Discount;

import org.json.JSONObject;

public class DiscountInfo {
    public double amount;

    public String description;

    public DiscountInfo(JSONObject json) {
        try {
            amount = json.getDouble("amount");
            description = json.getString("description");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public Discount toDiscount() {
        return new Discount(amount, description);
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
