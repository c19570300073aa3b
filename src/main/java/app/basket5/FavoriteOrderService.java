/*
 * Declares favorite-order handling: listing saved favorites from a DataSource, optionally filtered
 * for a store, saving a RecentOrder under a name, deleting a favorite and cancelling a recent
 * order. All lists are raw.
 */
package app.basket5;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import db.DataSource;

import java.util.List;

import org.json.JSONException;

/*
 * Saves and manages favorite orders from recent orders.
 */
public interface FavoriteOrderService extends Resettable {
    @SuppressWarnings("rawtypes")
    List getFavoriteOrders(DataSource dataSource);

    @SuppressWarnings("rawtypes")
    List getFavoriteOrdersForStore(DataSource dataSource);

    /**
     * Takes the store filter as a plain boolean flag alongside the DataSource.
     */
    @SuppressWarnings("rawtypes")
    List filterFavoriteOrders(DataSource dataSource, boolean forStore);

    /**
     * This is the only member here that declares checked exceptions; it returns the FavoriteOrder
     * it created.
     */
    FavoriteOrder saveFavoriteOrder(RecentOrder recentOrder, String name) throws DrabeLioException, JSONException;
    void deleteFavoriteOrder(FavoriteOrder favoriteOrder);

    RecentOrder cancelOrder(RecentOrder recentOrder);
}
