package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;

import org.json.JSONObject;

/**
 * A fee line of a placed order. amount and description are required; note is optional.
 */
public class FuelDiscountState {
    public double amount;
    public String description;
    public String note;

    public FuelDiscountState(JSONObject json) {
        try {
            amount = json.getDouble("amount");
            description = json.getString("description");
            if (json.has("note") && !json.isNull("note")) {
                note = json.getString("note");
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public OrderFee toOrderFee() {
        return note == null ? new OrderFee(description, amount) : new OrderFee(description, note, amount);
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
