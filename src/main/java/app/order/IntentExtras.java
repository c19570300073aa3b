package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A saved favourite order as the ordering API lists it under "faves". Also built by hand with only
 * favoriteOrderId set, to create a basket from that favourite.
 */
public class IntentExtras {
    public long favoriteOrderId;
    public String name;
    public long vendorId;
    public String vendorName;
    public boolean disabled;
    public boolean online;
    public OrderProductJson[] products;

    public IntentExtras() {
    }

    /**
     * id is required; the other fields keep their defaults when absent.
     */
    public IntentExtras(JSONObject json) throws JSONException {
        favoriteOrderId = json.getLong("id");
        name = json.optString("name", null);
        vendorId = json.optLong("vendorid");
        vendorName = json.optString("vendorname", null);
        disabled = json.optBoolean("disabled");
        online = json.optBoolean("online");
        if (!json.isNull("products")) {
            JSONArray productsArray = json.getJSONArray("products");
            products = new OrderProductJson[productsArray.length()];
            for (int i = 0; i < productsArray.length(); i++) {
                products[i] = new OrderProductJson(productsArray.getJSONObject(i));
            }
        }
    }

    /**
     * The store is left for the caller to look up.
     */
    public FavoriteOrder toFavoriteOrder() {
        FavoriteOrder favoriteOrder = new FavoriteOrder();
        favoriteOrder.favoriteOrderId = favoriteOrderId;
        favoriteOrder.name = name;
        favoriteOrder.vendorId = vendorId;
        favoriteOrder.vendorName = vendorName;
        favoriteOrder.disabled = disabled;
        favoriteOrder.online = online;
        favoriteOrder.orderProducts = new ArrayList<>();
        if (products != null) {
            for (OrderProductJson product : products) {
                favoriteOrder.orderProducts.add(product.toOrderProduct());
            }
        }
        return favoriteOrder;
    }
}
