/*
 * Looks up stores through a primary StoreService and, when secondaryRepository is set, merges in
 * its data. Favourite and recent lookups resolve the secondary store to a primary store by store
 * number and apply the secondary data to it. Store lists from the two services are merged into
 * one. Saving or selecting a store broadcasts StoresUpdated.
 */
package app.ordering;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryCoverageRequest;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryCoverageResponse;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.olosdk.Exception.OloException;

import java.util.List;

import org.json.JSONException;

import app.basket5.StoreService;
import app.common.BroadcastHelper;
import app.common.DatabaseManager;
import db.DataEvent;
import db.DataSource;

import timber.log.Timber;

public class StoreManager {
    private StoreService repository;
    private static StoreManager instance;
    private StoreService secondaryRepository;
    /**
     * Time patterns exposed by getTimeFormats. The array itself is returned, so callers can change
     * its entries.
     */
    private String[] timeFormats = {
            "h:mmaa",
            "h:mm:ssaa",
            "yyyyMMdd hh:mm",
            "H:mm",
            "H:mm:ss",
            "yyyyMMdd HH:mm"
    };

    public static boolean debugMode = false;
    /**
     * Unit constants: 1000 meters per kilometer and 1609.34 meters per mile. Both are public and
     * can be reassigned.
     */
    public static double metersPerKilometer = 1000;
    public static double milesToMeters = 1609.34;


    public StoreManager(StoreService repository) {
        this.repository = repository;
    }

    /**
     * A second call only logs an error and keeps the first instance. The public constructor can
     * still create other instances.
     */
    public static void init(StoreService repository) {

        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }
        instance = new StoreManager(repository);
    }

    public static StoreManager getInstance() {
        return instance;
    }

    /**
     * Returns the list unchanged; getStores and getAllStores both pass their results through it.
     */
    private List applyFilter(List storeList) {
        return storeList;
    }

    public List getStores(DataSource dataSource) {
        List<Store> list = repository.getStores(dataSource);
        return applyFilter(list);
    }

    /**
     * Uses only the secondary service when one is set, and otherwise the primary.
     */
    public List getStoreItems(Store store, DataSource cachedData) {
        if (secondaryRepository != null) {
            return secondaryRepository.getStoreProducts(store);
        } else {
            return repository.getStoreProducts(store);
        }
    }

    public String[] getTimeFormats() {
        return timeFormats;
    }


    /**
     * With a secondary service, the number of its store selects the primary store, which then
     * takes the secondary store's data through applySecondaryStore. A null from either lookup
     * raises a NullPointerException here. getStoreForRecent follows the same steps.
     */
    public Store getStoreForFavorite(FavoriteOrder f, DataSource source) throws OloException, JSONException {
        Store store = null;
        if (secondaryRepository != null) {
            Store secondaryStore = secondaryRepository.getStoreForFavoriteOrder(f, source);
            store = repository.getStoreById(secondaryStore.getStoreNumber(), source);

            store.applySecondaryStore(secondaryStore);

        } else {
            store = repository.getStoreForFavoriteOrder(f, source);
        }

        return store;
    }

    public Store getStoreForRecent(RecentOrder recent, DataSource source) throws OloException, JSONException {
        Store store = null;
        if (secondaryRepository != null) {
            Store secondaryStore = secondaryRepository.getStoreForRecentOrder(recent, source);
            store = repository.getStoreById(secondaryStore.getStoreNumber(), source);

            store.applySecondaryStore(secondaryStore);

        } else {
            store = repository.getStoreForRecentOrder(recent, source);
        }

        return store;
    }

    /**
     * The result is the primary list with each secondary store appended unless it is already
     * present by equals, and the primary list is extended in place. For example, primary [A, B]
     * and secondary [B, C] give [A, B, C].
     */
    public List getAllStores(DataSource source) {

        if (secondaryRepository != null) {
            List<Store> primaryStores = repository.getSavedStores(source);
            List<Store> secondaryStores = secondaryRepository.getSavedStores(source);
            List<Store> allStores = primaryStores;
            for (Store store : secondaryStores) {
                if (!allStores.contains(store))
                    allStores.add(store);
            }


            return applyFilter(allStores);
        } else {
            return applyFilter(repository.getSavedStores(source));
        }
    }

    /**
     * Calls the repository's refreshStore, then broadcasts StoresUpdated; updateStore does the
     * same with selectStore.
     */
    public void saveStore(Store store) throws JSONException {
        repository.refreshStore(store);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.StoresUpdated);

    }

    public void updateStore(Store store) {
        repository.selectStore(store);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.StoresUpdated);

    }

    public void clearStores() {
        repository.reset();
    }

    /**
     * Returns the repository's getStoreMenu result for the store and the coverage request.
     */
    public DeliveryCoverageResponse getStoreDetails(Store store, DeliveryCoverageRequest coverage) throws JSONException {
        return repository.getStoreMenu(store, coverage);

    }
}
