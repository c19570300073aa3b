/*
 * Callback interface with one method that is passed a chosen Store.
 */
package app.favoritestore;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

public interface StorePickListener {

    void onStoreSelected(Store store);
}
