/*
 * Declares one method that receives a store detail fragment instance.
 */
package app.nav.store;

import com.seltatix.apps.stock.views.store.detail.StoreDetailFragment;

public interface StoreDetailInjector {
    public void injectFragment(StoreDetailFragment storeDetailFragment);
}
