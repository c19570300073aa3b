/*
 * Keeps the user's favorite and recent orders in step between the remote order services and the
 * local Realm cache. Reads with DataSource.CachedData come only from Realm; other sources fetch
 * from the server, resolve each order's store, replace the cached table and broadcast
 * DataEvent.OrdersUpdated. Creating, deleting and cancelling go to the server first, then update
 * Realm and, where relevant, the current basket held by BasketManager. Each Realm write opens the
 * default instance, runs in one transaction and closes the instance before returning.
 */
package app.basket6;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.olosdk.Exception.OloException;
import com.seltatix.olosdk.Services.OrderHistoryService;
import com.seltatix.olosdk.Services.OrderService;
import com.seltatix.olosdk.Services.UserFavService;

import app.basket5.FavoriteOrderService;

import app.common.BroadcastHelper;
import app.common.DatabaseManager;

import logging.Logger;

import app.order.cache.CachedOrderProduct;
import app.order.cache.CachedRecentOrder;
import app.order.cache.StoredFavoriteOrder;
import app.order.cache.StoredLabel;
import app.order.cache.StoredStore;

import app.order.IntentExtras;
import app.order.PastOrder;
import app.order.RecentOrderJson;

import app.ordering.BasketManager;
import app.ordering.SessionManager;
import app.ordering.StoreManager;

import app.util.DateUtils;

import db.DataEvent;
import db.DataSource;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class OrderRepository implements FavoriteOrderService {

    @Override
    public FavoriteOrder saveFavoriteOrder(RecentOrder order, String source) throws DrabeLioException, JSONException {
        // The store must already be cached; this check fails before any server call is made.
        Store store = StoreManager.getInstance().getStoreForRecent(order, DataSource.CachedData);
        if (store == null) {
            throw new DrabeLioException("Store not found.");
        }

        RecentOrderJson recentOrderV1 = new RecentOrderJson();
        recentOrderV1.orderId = order.orderId;
        // A basket is built on the server from the recent order, and that basket's order id
        // becomes the favorite; the source argument is sent as the favorite's nickname.
        return createFavoriteOrder(com.seltatix.olosdk.Services.BasketService.createBasketFromOrder(recentOrderV1, SessionManager.getInstance().getToken(getProviderId())).getOrderId(),
                source);
    }

    @Override
    public void deleteFavoriteOrder(FavoriteOrder favorite) {
        // The server delete runs before the cache delete, so if it throws, the local favorite
        // stays.
        UserFavService.deleteFavorite(favorite.favoriteOrderId, SessionManager.getInstance().getToken(getProviderId()));

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Removes every cached row with this favoriteOrderId.
        realm.where(StoredFavoriteOrder.class).equalTo("favoriteOrderId", favorite.favoriteOrderId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

        Basket basket = BasketManager.getInstance().currentBasket();
        // The current basket drops its favorite only when it points at an equal one.
        if (basket != null && basket.favoriteOrder != null && basket.favoriteOrder.equals(favorite)) {
            basket.favoriteOrder = null;
        }

        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.OrdersUpdated);
    }

    /**
     * Same fixed provider key as in BasketService, used for every session-token lookup in this
     * class.
     */
    public String getProviderId() {
        return "olo";
    }

    @Override
    public List getFavoriteOrders(DataSource dataSource) {
        // Delegates to the recent-order loader with past orders included.
        return filterFavoriteOrders(dataSource, true);
    }

    @Override
    public List getFavoriteOrdersForStore(DataSource dataSource) {
        // Cached reads return the Realm copy without contacting the server or broadcasting.
        if (dataSource == DataSource.CachedData) {
            return loadFavoriteOrdersCached();
        } else {
            List orders = (List) rx.Observable.from(UserFavService.getFavorites(SessionManager.getInstance().getToken(getProviderId())))
                    .map((favoriteOrder) -> {
                                IntentExtras order = (IntentExtras) favoriteOrder;
                                FavoriteOrder converted = order.toFavoriteOrder();

                                try {
                                    // A store lookup that throws is logged, and the favorite is
                                    // kept without the looked-up store.
                                    converted.store = StoreManager.getInstance().getStoreForFavorite(converted, dataSource);
                                } catch (Exception ex) {
                                    Logger.logError(ex);
                                }

                                return converted;
                            }
                    )
                    .toList()
                    .toBlocking()
                    .singleOrDefault(new ArrayList<>());

            // With deleteAll true, the server list replaces the whole cached favorites table, so
            // favorites missing from the server disappear locally.
            saveFavoriteOrders(orders, true);
            BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.OrdersUpdated);
            return orders;
        }
    }

    @Override
    public List filterFavoriteOrders(DataSource dataSource, boolean isPastOrderRetrieved) {
        if (dataSource == DataSource.CachedData) {
            // CachedData returns the cached recent orders without a network call.
            return loadRecentOrdersCached();
        } else {
            String token = SessionManager.getInstance().getToken(getProviderId());
            RecentOrderJson[] recentOrders = OrderHistoryService.getRecentOrders(token);
            ArrayList<RecentOrder> orders = new ArrayList<>();

            // Declared outside the loop; past orders added below look up their own store.
            Store store = null;
            // A recent order is kept only when a store is found; orders whose lookup returns null
            // are dropped silently, and those whose lookup throws are dropped with a log entry.
            for (RecentOrderJson order : recentOrders) {
                RecentOrder converted = order.toRecentOrder();
                try {
                    store = storeForRecent(converted);

                    if (store != null) {
                        converted.store = store;
                        orders.add(converted);
                    }
                } catch (Exception ex) {
                    Logger.logError(ex);
                }
            }

            // Past orders not already present by order reference are fetched one at a time through
            // getOrderStatus; unlike the recent orders above, they are added even when no store is
            // found, and a failure skips only that order.
            if (isPastOrderRetrieved) {
                PastOrder[] pastOrders = OrderHistoryService.getPastOrders(token);
                for (PastOrder pastOrder : pastOrders) {
                    if (findRecentOrder(orders, pastOrder) == null) { // is it already in recentOrders?
                        try {
                            RecentOrder converted = OrderService.getOrderStatus(pastOrder.orderId).toRecentOrder();
                            converted.store = storeForRecent(converted);
                            // Inserted at the front, although the sort below sets the final order.
                            orders.add(0, converted);
                        } catch (Exception ex) {
                            Logger.logError(ex);
                        }
                    }
                }
            }

            sortByTimePlaced(orders);
            // Saving precedes the broadcast, so listeners reloading from the cache see this list;
            // saveRecentOrders replaces the whole cached table with it.
            saveRecentOrders(orders);
            BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.OrdersUpdated);
            return orders;
        }
    }

    @Override
    public void reset() {
        // Clears favorites, recent orders and cached order products in one transaction; cached
        // stores and labels are kept.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(StoredFavoriteOrder.class).findAll().deleteAllFromRealm();
        realm.where(CachedRecentOrder.class).findAll().deleteAllFromRealm();
        realm.where(CachedOrderProduct.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public RecentOrder cancelOrder(RecentOrder order) {
        // The server's cancelled order is cached, with the original order's store used when the
        // result carries none.
        RecentOrder cancelled = OrderService.cancelOrder(order.orderId).toRecentOrder();
        saveRecentOrder(cancelled, order.store);
        // Listeners receive OrdersUpdated from saveRecentOrder as well as this OrderCancelled
        // event.
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.OrderCancelled);
        return cancelled;
    }

    public FavoriteOrder createFavoriteOrder(String orderID, String nickname) throws OloException, JSONException {

        // Only the first favorite in the server's reply is used.
        FavoriteOrder favorite = UserFavService.createFavorite(orderID, nickname, SessionManager.getInstance().getToken(getProviderId()))[0].toFavoriteOrder();

        // The store is looked up in the cache only.
        favorite.store = StoreManager.getInstance().getStoreForFavorite(favorite, DataSource.CachedData);

        List<FavoriteOrder> favorites = new ArrayList<>();
        favorites.add(favorite);
        // deleteAll false upserts this one favorite and keeps the rest of the cache.
        saveFavoriteOrders(favorites, false);

        Basket basket = BasketManager.getInstance().currentBasket();
        // Whichever basket is current gets linked to the new favorite.
        if (basket != null) {
            basket.favoriteOrder = favorite;
        }

        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.OrdersUpdated);

        return favorite;
    }

    public void saveRecentOrder(RecentOrder order, Store store) {
        // The passed store is only a fallback; a store already set on the order is kept.
        if (order.store == null) {
            order.store = store;
        }

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(new CachedRecentOrder(order));
        realm.commitTransaction();
        realm.close();
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.OrdersUpdated);
    }

    /** The order's store from the cache, or from the server when the cache doesn't have it. */
    private Store storeForRecent(RecentOrder order) throws OloException, JSONException {
        Store store = StoreManager.getInstance().getStoreForRecent(order, DataSource.CachedData);
        return store != null ? store : StoreManager.getInstance().getStoreForRecent(order, DataSource.OriginalData);
    }

    private RecentOrder findRecentOrder(ArrayList<RecentOrder> recentOrders, PastOrder pastOrder) {
        for (RecentOrder order : recentOrders) {
            // Matches each recent order's orderRef against the past order's orderId; null means no
            // match. The scan is linear, so the past-order merge costs recent count times past
            // count comparisons.
            if (order.orderRef.equals(pastOrder.orderId)) {
                return order;
            }
        }
        return null;
    }

    private void sortByTimePlaced(ArrayList<RecentOrder> orders) {
        // newest first
        Collections.sort(orders, (o1, o2) -> {
            // Compares parsed timePlaced values in reverse. Example: orders placed at 10:00 and
            // 12:00 sort with 12:00 first.
            Date first = DateUtils.toDate(o1.timePlaced);
            Date second = DateUtils.toDate(o2.timePlaced);
            return second.compareTo(first);
        });
    }


    private List loadFavoriteOrdersCached() {
        Realm realm = Realm.getDefaultInstance();
        // Every row is converted, each with its cached store by storeId when one exists, and
        // toBlocking finishes all conversions before the Realm instance is closed below.
        List favorites = (List) rx.Observable.from(realm.where(StoredFavoriteOrder.class).findAll()).map((o) -> {
                    StoredFavoriteOrder stored = (StoredFavoriteOrder) o;
                    FavoriteOrder favorite = stored.toFavoriteOrder();

                    StoredStore storedStore = realm.where(StoredStore.class).equalTo("storeId", stored.getStoreId()).findFirst();
                    if (storedStore != null) {
                        favorite.store = storedStore.toStore();
                    }

                    return favorite;
                }
        )
                .toList()
                .toBlocking()
                .singleOrDefault(new ArrayList<>());

        realm.close();
        return favorites;
    }

    private void saveFavoriteOrders(List favorites, boolean deleteAll) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // With deleteAll true the table is emptied first, so the list fully replaces it; with
        // false the existing rows stay and these are upserted.
        if (deleteAll)
            realm.where(StoredFavoriteOrder.class).findAll().deleteAllFromRealm();
        realm.insertOrUpdate(
                (List) rx.Observable.from(favorites)
                        .map((o) -> new StoredFavoriteOrder((FavoriteOrder) o))
                        .toList()
                        .toBlocking()
                        .singleOrDefault(new ArrayList<>())
        );
        realm.commitTransaction();
        realm.close();
    }


    private List loadRecentOrdersCached() {
        Realm realm = Realm.getDefaultInstance();
        // Same pattern as the favorite loader, except that the cached store is matched by the
        // order's stored store id.
        List favorites = (List) rx.Observable.from(realm.where(CachedRecentOrder.class).findAll())
                .map((o) -> {
                            CachedRecentOrder stored = (CachedRecentOrder) o;
                            RecentOrder converted = stored.toRecentOrder();
                            StoredStore storedStore = realm.where(StoredStore.class).equalTo("storeId", stored.getDtoStoreId()).findFirst();
                            if (storedStore != null) {
                                converted.store = storedStore.toStore();
                            }

                            return converted;
                        }
                )
                .toList()
                .toBlocking()
                .singleOrDefault(new ArrayList<>());

        realm.close();
        return favorites;
    }

    private void saveRecentOrders(List<RecentOrder> recentOrders) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Empties the cached recent orders first, so the list passed in becomes the whole cache.
        realm.where(CachedRecentOrder.class).findAll().deleteAllFromRealm();
        realm.insertOrUpdate(
                (List) rx.Observable.from(recentOrders)
                        .map((o) -> new CachedRecentOrder((RecentOrder) o))
                        .toList()
                        .toBlocking()
                        .singleOrDefault(new ArrayList<>())
        );

        // attach the stores' labels to the cached stores
        rx.Observable.from(recentOrders).forEach((o) -> {
            RecentOrder order = (RecentOrder) o;
            Store orderStore = order.store;
            if (orderStore != null) {
                HashMap<String, String> labels = orderStore.getLabels();
                if (labels != null) {
                    // Cached stores are matched by store number, not store id; a store that is not
                    // cached gets no labels.
                    StoredStore store = realm.where(StoredStore.class).equalTo("storeNumber", order.store.getStoreNumber()).findFirst();
                    if (store != null) {
                        RealmList labelList = new RealmList();
                        String key;
                        Iterator<String> iter = labels.keySet().iterator();
                        while (iter.hasNext()) {
                            key = iter.next();
                            String label = labels.get(key);
                            // An existing label with the same key is reused as stored, so its
                            // saved text is kept even when labels holds another value; only new
                            // keys are copied into Realm.
                            StoredLabel tag = realm.where(StoredLabel.class).equalTo("key", key).findFirst();
                            if (tag != null) {
                                labelList.add(tag);
                            }
                            else {
                                labelList.add(realm.copyToRealm(new StoredLabel(key, label)));
                            }
                        }
                        store.updateLabels(labelList);
                    }
                }
            }
        });

        // Label writes share the transaction with the order rows, so they commit together.
        realm.commitTransaction();
        realm.close();
    }
}
