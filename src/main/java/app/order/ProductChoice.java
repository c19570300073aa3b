/*
 * Parses one chosen option of a basket product from JSON, including its nested custom field
 * values, and converts it to the SDK BasketChoice. Every scalar key is required; customfields is
 * optional and leaves the array null when absent. toBasketChoice copies the scalars and maps each
 * CustomChoice through toCustomChoiceField, keeping order. Errors surface as the original
 * JSONException without a throws clause.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.BasketChoice;
import com.seltatix.DrabeLioCoreSDK.Models.CustomChoiceField;
import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ProductChoice {
    public long choiceId;
    public long optionId;
    public String name;
    public int metric;
    public int indent;
    public int quantity;
    public double cost;
    /**
     * Null when the JSON had no customfields; toBasketChoice turns that into an empty list.
     */
    public CustomChoice[] customFields;

    public ProductChoice(JSONObject json) {
        try {
            // A missing or mistyped value in any of these seven keys aborts construction through
            // the catch below.
            this.choiceId = JsonUtils.getLong(json, "id");
            this.optionId = JsonUtils.getLong(json, "optionid");
            this.name = json.getString("name");
            this.metric = json.getInt("metric");
            this.indent = json.getInt("indent");
            this.quantity = json.getInt("quantity");
            this.cost = json.getDouble("cost");
            if(!json.isNull("customfields")) {
                JSONArray jso = json.getJSONArray("customfields");
                // Sized from the JSON, so an empty customfields array yields a zero-length array.
                this.customFields = new CustomChoice[jso.length()];
                for(int i = 0; i < jso.length(); i++) {
                    this.customFields[i] = new CustomChoice(jso.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public BasketChoice toBasketChoice() {
        final BasketChoice choice = new BasketChoice();
        final CustomChoice[] orderChoiceCustomFields = this.customFields;

        choice.basketChoiceId = choiceId;
        choice.optionId = optionId;
        choice.name = name;
        choice.metric = metric;
        choice.indent = indent;
        choice.quantity = quantity;
        choice.cost = cost;

        // Attached before it is filled, so choice.customFields is never null, even when there are
        // no custom fields.
        final ArrayList<CustomChoiceField> orderChoiceCustomFieldsList = new ArrayList<>();
        choice.customFields = orderChoiceCustomFieldsList;

        // The Rx chain has no scheduler and runs on this thread, so the list is complete, in array
        // order, before choice is returned.
        if (orderChoiceCustomFields != null)
            Observable.from(orderChoiceCustomFields)
                    .map(new Func1() {
                        @Override
                        public Object call(Object o) {
                            return ((CustomChoice) o).toCustomChoiceField();
                        }
                    })
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            orderChoiceCustomFieldsList.add((CustomChoiceField) o);
                        }
                    });
        return choice;
    }

    // Propagates a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
