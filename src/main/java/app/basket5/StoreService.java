/*
 * Declares store access: listing stores and saved stores from a DataSource, finding a store by id
 * or for a recent or favorite order, fetching products and delivery coverage, refreshing a store
 * and marking one as selected. Lists are returned as raw types.
 */
package app.basket5;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryCoverageRequest;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryCoverageResponse;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.olosdk.Exception.OloException;

import db.DataSource;

import java.util.List;

import org.json.JSONException;

/*
 * Loads stores and handles store selection, including stores for recent or favorite orders.
 */
public interface StoreService extends Resettable {
    @SuppressWarnings("rawtypes")
    List getStores(DataSource dataSource);

    /**
     * A lookup by id can throw OloException or JSONException, while the order-based lookups
     * declare no checked exceptions.
     */
    Store getStoreById(String storeId, DataSource dataSource) throws OloException, JSONException;
    Store getStoreForRecentOrder(RecentOrder recentOrder, DataSource dataSource);

    /**
     * Takes a DeliveryCoverageRequest and returns a DeliveryCoverageResponse; it may throw
     * JSONException.
     */
    DeliveryCoverageResponse getStoreMenu(Store store, DeliveryCoverageRequest coverageRequest) throws JSONException;

    Store getStoreForFavoriteOrder(FavoriteOrder favoriteOrder, DataSource dataSource);
    @SuppressWarnings("rawtypes")
    List getStoreProducts(Store store);

    @SuppressWarnings("rawtypes")
    List getSavedStores(DataSource dataSource);

    void refreshStore(Store store) throws JSONException;

    void selectStore(Store store);
}
