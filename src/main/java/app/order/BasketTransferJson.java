/*
 * Parses a basket-transfer response into an OrderBasket plus the ids of items that were not
 * carried over, then converts both into the SDK BasketTransfer model, using an existing basket for
 * the conversion.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasketTransferJson {
    public OrderBasket basket;
    public String[] itemsNotTransferred;

    public BasketTransferJson(JSONObject json) throws JSONException {
        basket = new OrderBasket(json.getJSONObject("basket"));
        // isNull is true both when the key is absent and when it holds JSON null; in either case
        // itemsNotTransferred stays null rather than becoming an empty array.
        if (!json.isNull("itemsnottransferred")) {
            JSONArray notTransferredArray = json.getJSONArray("itemsnottransferred");
            itemsNotTransferred = new String[notTransferredArray.length()];
            for (int i = 0; i < notTransferredArray.length(); i++) {
                itemsNotTransferred[i] = notTransferredArray.getString(i);
            }
        }
    }

    public BasketTransfer toBasketTransfer(Basket existingBasket) {
        BasketTransfer transfer = new BasketTransfer();
        transfer.basket = basket.toBasketWithFavorites(existingBasket);
        transfer.itemsNotTransferred = itemsNotTransferred;
        return transfer;
    }
}
