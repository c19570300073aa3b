/*
 * Contract for an object that fills in a CheckoutFragment's dependencies.
 */
package app.basket3;

import com.seltatix.apps.stock.views.order.checkout.CheckoutFragment;

public interface CheckoutFragmentInjectorTarget {
    void injectCheckoutFragment(CheckoutFragment checkoutFragment);
}
