/*
 * Callback interface handing a ProductDetailsFragment to onProductDetails.
 */
package app.basket7;

import com.seltatix.apps.stock.views.order.product.ProductDetailsFragment;

public interface ProductDetailsListener {

    void onProductDetails(ProductDetailsFragment productDetailsFragment);
}
