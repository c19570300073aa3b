/*
 * Callback interface handing a WashProductDetailsFragment to onWashProductDetails.
 */
package app.basket7;

import com.seltatix.apps.stock.views.order.product.WashProductDetailsFragment;

public interface WashProductDetailsListener {

    void onWashProductDetails(WashProductDetailsFragment washProductDetailsFragment);
}
