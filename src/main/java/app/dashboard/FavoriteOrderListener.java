/*
 * Callback contract for selecting or removing either a store or a favorite order; each hook
 * receives the affected model object.
 */
package app.dashboard;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

public interface FavoriteOrderListener {
    void onStoreSelected(Store store);

    void onFavoriteSelected(FavoriteOrder favoriteOrder);

    void onFavoriteRemoved(FavoriteOrder favoriteOrder);

    void onStoreRemoved(Store store);
}
