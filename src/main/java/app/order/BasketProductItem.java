/*
 * Turns one product entry of a basket JSON object into public fields and converts it to the SDK's
 * BasketProduct. Every key is optional: a key that is absent or JSON null leaves its field at the
 * Java default, 0 or null. The nested choices array is parsed element by element into
 * ProductChoice objects. toBasketProduct copies the scalar fields across and maps each choice
 * through ProductChoice.toBasketChoice, keeping array order. JSON errors, including those from
 * nested choices, surface as an undeclared JSONException.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.BasketChoice;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class BasketProductItem {
    public long basketProductId;
    public long productId;
    public String name;
    public int quantity;
    public double baseCost;
    public double totalCost;
    public String specialInstructions;
    public String recipientName;
    public String customData;
    /**
     * Null when the JSON had no choices key; toBasketProduct treats that as an empty list.
     */
    public ProductChoice[] choices;

    public BasketProductItem(JSONObject json){
        try {
            if(!json.isNull("id"))
                this.basketProductId = JsonUtils.getLong(json, "id");
            if(!json.isNull("productId"))
                this.productId = JsonUtils.getLong(json, "productId");
            if(!json.isNull("name"))
                this.name = json.getString("name");
            if(!json.isNull("quantity"))
                this.quantity = json.getInt("quantity");
            if(!json.isNull("basecost"))
                this.baseCost = json.getDouble("basecost");
            if(!json.isNull("totalcost"))
                this.totalCost = json.getDouble("totalcost");
            if(!json.isNull("customdata"))
                this.customData = json.getString("customdata");
            if(!json.isNull("specialinstructions"))
                this.specialInstructions = json.getString("specialinstructions");
            if(!json.isNull("recipient"))
                this.recipientName = json.getString("recipient");
            if(!json.isNull("choices")) {
                JSONArray jso = json.getJSONArray("choices");
                // The array is sized from the JSON, so an empty choices array gives a zero-length
                // array rather than null.
                this.choices = new ProductChoice[jso.length()];
                for(int i = 0; i < jso.length(); i++) {
                    this.choices[i] = new ProductChoice(jso.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            // rethrow never returns normally; the leading throw only tells the compiler that this
            // path ends, so the constructor needs no throws clause.
            throw rethrow(e);
        }
    }

    public BasketProduct toBasketProduct() {
        final BasketProduct basketProduct = new BasketProduct();
        final ProductChoice[] orderChoices = this.choices;

        basketProduct.setName(name);
        basketProduct.basketProductId = basketProductId;
        basketProduct.productId = productId;
        basketProduct.quantity = quantity;
        basketProduct.recipientName = recipientName;
        basketProduct.baseCost = baseCost;
        basketProduct.totalCost = totalCost;
        basketProduct.specialInstructions = specialInstructions;
        basketProduct.customData = customData;

        // The list is attached before it is filled, so the BasketProduct always has a non-null
        // choices list, empty when there are no choices.
        final ArrayList<BasketChoice> orderChoicesList = new ArrayList<>();
        basketProduct.choices = orderChoicesList;

        // With no scheduler the Rx chain runs synchronously on this thread, so every converted
        // choice is in the list, in array order, before the method returns; two choices in gives
        // two BasketChoice entries out.
        if (orderChoices != null)
            Observable.from(orderChoices)
                    .map(new Func1() {
                        @Override
                        public Object call(Object o) {
                            return ((ProductChoice) o).toBasketChoice();
                        }
                    })
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            orderChoicesList.add((BasketChoice) o);
                        }
                    });

        return basketProduct;
    }

    // Propagates a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
