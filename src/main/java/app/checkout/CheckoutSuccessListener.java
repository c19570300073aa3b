package app.checkout;

import com.seltatix.apps.stock.views.order.checkout.success.CheckoutSuccessFragment;

/**
 * Callback interface with one method that receives a CheckoutSuccessFragment instance.
 */
public interface CheckoutSuccessListener {
    void onCheckoutSuccess(CheckoutSuccessFragment fragment);
}
