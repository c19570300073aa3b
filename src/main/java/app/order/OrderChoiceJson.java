/*
 * Parses one chosen option on an ordered product: the three ids are optional and default to 0,
 * name and quantity are required, and any parse error escapes unchecked through rethrow.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;

import org.json.JSONObject;

public class OrderChoiceJson {
    public long id;
    public long chainChoiceId;
    public long optionId;
    public String name;
    public int quantity;

    public OrderChoiceJson(JSONObject json) {
        try {
            if (!json.isNull("id")) {
                id = json.getLong("id");
            }
            if (!json.isNull("chainchoiceid")) {
                chainChoiceId = json.getLong("chainchoiceid");
            }
            if (!json.isNull("optionid")) {
                optionId = json.getLong("optionid");
            }
            name = json.getString("name");
            quantity = json.getInt("quantity");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Passes the five values straight to the SDK OrderChoice constructor in the order id, chain
     * choice id, option id, name, quantity.
     */
    public OrderChoice toOrderChoice() {
        return new OrderChoice(id, chainChoiceId, optionId, name, quantity);
    }
}
