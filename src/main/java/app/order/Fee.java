package app.order;

import org.json.JSONObject;

/**
 * A fee line of a basket response. amount and description are required; category is optional and
 * stays null when absent.
 */
public class Fee {
    private double amount;
    private String description;
    private String category;

    public Fee(JSONObject json) {
        try {
            amount = json.getDouble("amount");
            description = json.getString("description");
            if (json.has("category") && !json.isNull("category")) {
                category = json.getString("category");
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
