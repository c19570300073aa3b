/*
 * Keeps store data for a signed-in user in step between a remote ordering service and a local
 * Realm database. Lookups take a DataSource: CachedData reads Realm (and an in-memory map for
 * vendor ids), while any other source fetches over the network and upserts the result into Realm.
 * Favorite and recently-ordered flags on cached StoredStore rows are rewritten wholesale by the
 * two sync methods, and each sends StoresUpdated after its commit. Favorite changes call the
 * remote service first and then update the Realm row, using the session token kept under
 * providerId().
 */
package app.basket6;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryCoverageRequest;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryCoverageResponse;
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.olosdk.Exception.OloException;
import com.seltatix.olosdk.Services.RestaurantService;
import com.seltatix.olosdk.Services.UserFavLocationService;

import app.basket5.StoreService;
import app.common.BroadcastHelper;
import app.common.DatabaseManager;
import app.order.DisclaimerInfo;
import app.order.FavoriteLocation;
import app.order.OrderRequest;
import app.order.StoreInfo;
import app.order.cache.StoredStore;
import app.ordering.SessionManager;

import db.DataEvent;
import db.DataSource;

import rx.functions.Action1;
import rx.functions.Func1;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;

import app.holder.CollectionUtils;

public class FavoriteStoreRepository implements StoreService {
    // Stores fetched from the network, keyed by vendor id
    private Map storeCache = new HashMap();
    /**
     * When false, getStoreByVendorId neither reads nor fills storeCache and falls back to Realm or
     * the network.
     */
    private boolean useCache = true;

    /**
     * Supplies a new OrderRepository per call; getSavedStores uses it to fetch favorite orders.
     */
    private OrderRepository newOrderSource() {
        return new OrderRepository();
    }

    /**
     * Rewrites favorite flags in one Realm transaction: every cached favorite is cleared first,
     * then rows whose storeNumber matches an entry are set. Entries with no Realm row are skipped,
     * and an empty list clears all favorites, which reset relies on. Example: Realm favorites {A,
     * B} and input [B, C] with C uncached leave only B flagged.
     */
    private void syncFavoriteFlags(ArrayList favoriteStores) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (StoredStore cachedStore : (Iterable<StoredStore>) realm.where(StoredStore.class).equalTo("favorite", true).findAll()) {
            cachedStore.updateFavorite(false);
        }
        for (Store rs: (ArrayList<Store>) favoriteStores) {
            StoredStore restaurantCache = (StoredStore)realm.where(StoredStore.class).equalTo("storeNumber", rs.getStoreNumber()).findFirst();
            if (restaurantCache != null) {
                restaurantCache.updateFavorite(true);
            }
        }
        realm.commitTransaction();
        realm.close();
        // Sent after the commit, so listeners are told only once the new flags are written.
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.StoresUpdated);
    }

    /**
     * Same clear-then-set pass as syncFavoriteFlags, applied to the recentlyOrdered flag; being
     * static, it needs no instance.
     */
    public static void syncRecentFlags(List recentStores) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (StoredStore cachedStore: (Iterable<StoredStore>) realm.where(StoredStore.class).equalTo("recentlyOrdered", true).findAll()) {
            cachedStore.updateRecentlyOrdered(false);
        }
        Iterator it = recentStores.iterator();
        while (it.hasNext()) {
            StoredStore restaurantCache = (StoredStore) realm.where(StoredStore.class).equalTo("storeNumber", ((Store)it.next()).getStoreNumber()).findFirst();
            if (restaurantCache != null) {
                restaurantCache.updateRecentlyOrdered(true);
            }
        }
        realm.commitTransaction();
        realm.close();
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.StoresUpdated);
    }

    /**
     * Key under which SessionManager holds the token passed to the favorite-location service
     * calls.
     */
    public String providerId() {
        return "olo";
    }

    /**
     * Looks a store up by storeNumber. CachedData reads Realm only and returns null when no row
     * matches; any other source fetches by reference from the network and upserts it into Realm,
     * leaving storeCache untouched.
     */
    @Override
    public Store getStoreById(String storeId, DataSource dataSource) throws OloException, JSONException {
        if (dataSource == DataSource.CachedData) {
            Realm realm = Realm.getDefaultInstance();
            StoredStore cachedStore = (StoredStore) realm.where(StoredStore.class).equalTo("storeNumber", storeId).findFirst();
            Store store = null;
            if (cachedStore != null) {
                store = cachedStore.toStore();
            }
            // The Store is built before close, because Realm objects can't be read once their
            // instance is closed.
            realm.close();
            return store;
        }
        Store store = RestaurantService.getRestaurantByRef(storeId).toStore();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new StoredStore(store));
        realm.commitTransaction();
        realm.close();
        return store;
    }

    /**
     * Looks a store up by vendor id, which is the Realm storeId field. CachedData tries
     * storeCache, then Realm, and returns null if both miss; Realm hits are not added to
     * storeCache. Other sources fetch from the network, upsert into Realm and refresh storeCache.
     */
    public Store getStoreByVendorId(long storeId, DataSource dataSource) {
        if (dataSource == DataSource.CachedData) {
            Store store = null;
            if (useCache) {
                // The long key is boxed to Long, the same key type that put stores below.
                store = (Store) storeCache.get(storeId);
            }
            if (store != null) {
                return store;
            }
            Realm realm = Realm.getDefaultInstance();
            StoredStore cachedStore = (StoredStore) realm.where(StoredStore.class).equalTo("storeId", storeId).findFirst();
            if (cachedStore != null) {
                store = cachedStore.toStore();
            }
            realm.close();
            return store;
        }
        StoreInfo storeInfo = RestaurantService.getRestaurantById(storeId);
        Store store = storeInfo.toStore();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new StoredStore(store));
        realm.commitTransaction();
        realm.close();
        if (useCache) {
            storeCache.put(storeId, storeInfo.toStore());
        }
        return store;
    }

    /**
     * CachedData returns the Realm rows flagged favorite, or an empty list when no user is signed
     * in. Otherwise each remote favorite location is fetched over the network by vendor id, one
     * request per favorite and each upserted into Realm, then marked favorite; syncFavoriteFlags
     * then makes Realm's flags match exactly this list.
     */
    @Override
    public List getStores(DataSource dataSource) {
        if (dataSource == DataSource.CachedData) {
            ArrayList stores = new ArrayList();
            if (SessionManager.getInstance().isAuthenticated()) {
                Realm realm = Realm.getDefaultInstance();
                List favoriteStores = CollectionUtils.mapList(realm.where(StoredStore.class).equalTo("favorite", true).findAll(), (Function1<StoredStore, Store>) StoredStore::toStore);
                realm.close();
                return favoriteStores;
            }
            return stores;
        }
        FavoriteLocation[] favoriteLocations = UserFavLocationService.getFavoriteLocations(SessionManager.getInstance().getToken(providerId()));
        ArrayList locations = new ArrayList();
        for (FavoriteLocation favoriteLocation : favoriteLocations) {
            Store store = getStoreByVendorId(favoriteLocation.vendorId, DataSource.OriginalData);
            store.setFavorite(true);
            locations.add(store);
        }
        // Runs after the loop, once each fetched store has been upserted into Realm.
        syncFavoriteFlags(locations);
        return locations;
    }

    /**
     * Returns the store's disclaimers: each DisclaimerInfo from the service becomes a Disclaimer
     * with its code, text, images and name, in service order.
     */
    @Override
    public List getStoreProducts(Store store) {
        List disclaimers = RestaurantService.getDisclaimers(store.getStoreOrderId());
        final ArrayList productsForStore = new ArrayList();
        rx.Observable.from(disclaimers).forEach(new Action1() {
            private void addDisclaimer(DisclaimerInfo disclaimer) {
                productsForStore.add(new Disclaimer(disclaimer.code, disclaimer.disclaimer, disclaimer.images, disclaimer.name));
            }

            @Override
            public void call(Object value) {
                addDisclaimer((DisclaimerInfo) value);
            }
        });
        return productsForStore;
    }

    /**
     * Removes the store from the user's remote favorites, then clears favorite on the passed Store
     * and on its Realm row if one exists. Because the remote call comes first, a failure there
     * leaves local state unchanged. No StoresUpdated broadcast is sent.
     */
    @Override
    public void selectStore(Store store) {
        UserFavLocationService.deleteFavoriteLocation(store.getStoreId(), SessionManager.getInstance().getToken(providerId()));
        store.setFavorite(false);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        StoredStore cachedStore = (StoredStore)realm.where(StoredStore.class).equalTo("storeNumber", store.getStoreNumber()).findFirst();
        if (cachedStore != null) {
            cachedStore.updateFavorite(false);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Mirror of selectStore: adds the store to remote favorites, then sets favorite on the Store
     * and its Realm row.
     */
    @Override
    public void refreshStore(Store store) throws JSONException {
        UserFavLocationService.createFavoriteLocation(store.getStoreId(), SessionManager.getInstance().getToken(providerId()));
        store.setFavorite(true);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        StoredStore cachedStore = (StoredStore)realm.where(StoredStore.class).equalTo("storeNumber", store.getStoreNumber()).findFirst();
        if (cachedStore != null) {
            cachedStore.updateFavorite(true);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Clears every recentlyOrdered flag and then every favorite flag in Realm, sending
     * StoresUpdated once per pass; the cached rows themselves stay.
     */
    @Override
    public void reset() {
        syncRecentFlags(new ArrayList());
        syncFavoriteFlags(new ArrayList());
    }

    /**
     * Builds the recently ordered store list and marks an entry favorite when its name equals a
     * cached favorite's. Non-cached sources derive the list from favorite orders and write it to
     * Realm's recentlyOrdered flags. CachedData reads those flags back for a signed-in user and
     * otherwise returns an empty list.
     */
    @Override
    public List getSavedStores(DataSource dataSource) {
        // Read once up front; both branches match against this snapshot by store name, not by id.
        final List cachedStores = getStores(DataSource.CachedData);
        if (dataSource != DataSource.CachedData) {
            List orders = newOrderSource().getFavoriteOrders(dataSource);
            final ArrayList recentStores = new ArrayList();
            rx.Observable.from(orders).forEach(new Action1() {
                private void addFavoriteStore(RecentOrder order) {
                    Store store = order.store;
                    // Skips orders without a store and stores equal to one already added, keeping
                    // first-seen order. Example: orders whose stores are X, Y and a store equal to
                    // X yield [X, Y].
                    if (store != null && !recentStores.contains(store)) {
                        Iterator it = cachedStores.iterator();
                        while (it.hasNext()) {
                            Store fs = (Store)it.next();
                            if (store.getName().equals(fs.getName())) {
                                store.setFavorite(true);
                                break;
                            }
                        }
                        recentStores.add(store);
                    }
                }

                @Override
                public void call(Object value) {
                    addFavoriteStore((RecentOrder) value);
                }
            });
            // Realm's recentlyOrdered flags are replaced by exactly this list.
            syncRecentFlags(recentStores);
            return recentStores;
        } else if (SessionManager.getInstance().isAuthenticated()) {
            Realm realm = Realm.getDefaultInstance();
            // Maps the flagged rows while the Realm instance is still open; toBlocking().single()
            // collects them into one list before close.
            List c = (List) rx.Observable.from(realm.where(StoredStore.class).equalTo("recentlyOrdered", true).findAll()).map(new Func1() {
                public Store toStore(StoredStore restaurant) {
                    Store s = restaurant.toStore();
                    Iterator it = cachedStores.iterator();
                    while (it.hasNext()) {
                        Store fs = (Store)it.next();
                        if (s.getName().equals(fs.getName())) {
                            s.setFavorite(true);
                            break;
                        }
                    }
                    return s;
                }

                @Override
                public Object call(Object value) {
                    return toStore((StoredStore) value);
                }
            }).toList().toBlocking().single();
            realm.close();
            return c;
        } else {
            return new ArrayList();
        }
    }

    /**
     * Both order lookups go through getStoreByVendorId, so they share its cache and Realm
     * behavior.
     */
    @Override
    public Store getStoreForRecentOrder(RecentOrder order, DataSource dataSource) {
        return getStoreByVendorId(order.vendorId, dataSource);
    }

    @Override
    public Store getStoreForFavoriteOrder(FavoriteOrder order, DataSource dataSource) {
        return getStoreByVendorId(order.vendorId, dataSource);
    }

    /**
     * Sends the delivery coverage request, wrapped as an OrderRequest, to the service for this
     * store; nothing is cached.
     */
    @Override
    public DeliveryCoverageResponse getStoreMenu(Store store, DeliveryCoverageRequest deliveryCoverageRequest) throws JSONException {
        return RestaurantService.getDeliveryCoverage(store, new OrderRequest(deliveryCoverageRequest));
    }
}
