/*
 * Holds a BasketCrossSellService chosen by service type, together with a merchant id, and asks it
 * for a basket's cross-sell product event.
 */
package app.ordering;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.ProductEvent;

import org.json.JSONException;

import app.basket4.BasketCrossSellService;

public class OrderSubmitter {
    private static OrderSubmitter instance;
    private BasketCrossSellService provider;
    private final String merchantId;

    private OrderSubmitter(String merchantId, BasketCrossSellService provider) {
        this.merchantId = merchantId;
        this.provider = provider;
    }

    public enum ServiceType {
        DrabeLio
    }

    /**
     * Each call replaces the instance. DrabeLio is the only type, so the instance always gets a
     * BasketCrossSellService.
     */
    public static void init(String merchantId, ServiceType serviceType) {

        switch (serviceType) {
            case DrabeLio:
                instance = new OrderSubmitter(merchantId, new BasketCrossSellService());
                break;
        }
    }

    public static OrderSubmitter getInstance() {
        return instance;
    }

    /**
     * Returns the provider's cross-sell result for the basket and the stored merchant id.
     */
    public ProductEvent submitOrder(Basket basket) throws DrabeLioException, JSONException {
        return provider.fetchCrossSell(basket, merchantId);
    }
}
