/*
 * Converts a Basket to JSON, posts it with a store id to the cross-sell endpoint through the
 * shared ApiClient instance, and wraps the JSON reply in a ProductEvent.
 */
package app.basket4;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.ProductEvent;
import com.seltatix.DrabeLioCoreSDK.Utils.BasketJsonMapper;
import com.seltatix.DrabeLioCoreSDK.Utils.FuelPump;

import app.basket5.Resettable;

import logging.Logger;
import app.ordering.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class BasketCrossSellService implements Resettable {

    /**
     * The service keeps no state between calls.
     */
    @Override
    public void reset() {
    }

    public ProductEvent fetchCrossSell(Basket basket, String storeId) throws DrabeLioException, JSONException {
        JSONObject basketBody = new JSONObject();
        // If mapping throws, the exception is only logged and the empty object created above is
        // posted instead, so the request is still sent.
        try {
            basketBody = BasketJsonMapper.toJson(basket);
        } catch (Exception ex) {
            Logger.logError(ex);
        }
        String bodyString = basketBody.toString();
        // Nothing here catches what post throws, so request failures propagate to the caller.
        JSONObject result = ApiClient.getInstance().post(FuelPump.ApiEndpoints.baskets_crosssell_v4, bodyString, storeId);
        return new ProductEvent(result);
    }
}
