/*
 * Describes one product to add to an order, built either from ChoiceSelection objects or from SDK
 * BasketChoice objects, and serializes it to JSON. The list constructor converts each BasketChoice
 * into a ChoiceSelection that carries its optionId, quantity and custom field values.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.BasketChoice;
import com.seltatix.DrabeLioCoreSDK.Models.CustomChoiceField;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductOrderRequest {
    public long productId;
    public int quantity;
    public String options;
    public String specialInstructions;
    public String recipient;
    public ChoiceSelection[] choices;
    public String customData;

    public ProductOrderRequest(long productId, int quantity, String options, String specialInstructions, String recipient, ChoiceSelection[] choices) {
        this.productId = productId;
        this.quantity = quantity;
        this.options = options;
        this.specialInstructions = specialInstructions;
        this.recipient = recipient;
        this.choices = choices;
    }
    /**
     * Writes the scalars under fixed keys and adds a choices array only when there is at least one
     * choice; a null or empty choices field leaves that key out.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("productid", this.productId);
        json.put("quantity", this.quantity);
        json.put("options", this.options);
        json.put("specialinstructions", this.specialInstructions);
        json.put("recipient", this.recipient);
        json.put("customdata", this.customData);
        if(this.choices!= null && this.choices.length > 0) {
            JSONArray choices = new JSONArray();
            for(int i = 0; i < this.choices.length; i++)
                choices.put(i, this.choices[i].toJson());
            json.put("choices", choices);
        }
        return json;
    }


    /**
     * Each list element must be a BasketChoice with a non-null customFields list, otherwise the
     * cast or the size call fails.
     */
    public ProductOrderRequest(long productId, int quantity, String options, String specialInstructions, String recipient, List orderRequestChoices){
        this.productId = productId;
        this.quantity = quantity;
        this.options = options;
        this.specialInstructions = specialInstructions;
        this.recipient = recipient;

         // Example: two choices, the first with one custom field and the second with none, give a
         // choices array of length two whose custom arrays have lengths one and zero.
         choices = new ChoiceSelection[orderRequestChoices.size()];
            for (int i = 0; i < orderRequestChoices.size(); i++) {
                BasketChoice choice = (BasketChoice)orderRequestChoices.get(i);
                CustomChoice[] clist = new CustomChoice[choice.customFields.size()];
                for (int j = 0; j < choice.customFields.size(); j++) {
                    CustomChoiceField customChoiceField = choice.customFields.get(j);
                   // Only the fieldId and value of each CustomChoiceField are kept.
                   clist[j] = new CustomChoice(customChoiceField.fieldId, customChoiceField.value);
                }
                this.choices[i] = new ChoiceSelection(choice.optionId, choice.quantity, clist);
            }
    }

}
