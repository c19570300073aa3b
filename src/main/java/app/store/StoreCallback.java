/*
 * Single callback that receives the Store passed to onStoreSelected.
 */
package app.store;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

public interface StoreCallback {
    void onStoreSelected(Store store);
}
