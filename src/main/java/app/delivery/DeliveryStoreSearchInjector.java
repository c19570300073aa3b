/*
 * Declares one method that receives a store search fragment instance to act on.
 */
package app.delivery;

import com.seltatix.apps.stock.views.order.delivery.DeliveryStoreSearchFragment;

public interface DeliveryStoreSearchInjector {
    public void injectFragment(DeliveryStoreSearchFragment deliveryStoreSearchFragment);
}
