/*
 * Caches recent and favourite orders in two BehaviorSubjects, filled from the FavoriteOrderService
 * repository. Each load pushes the fetched list to the matching subject and also returns it.
 * Saving or deleting a favourite, and the cancel in recordRecentOrder, re-read cached data and
 * push that instead. clearOrders empties both subjects and then resets the repository.
 */
package app.ordering;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import app.basket5.FavoriteOrderService;
import db.DataSource;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

public class FavoritesManager {
    /**
     * 最近订单发生变化时发出的 Cache。
     */
    public Observable getRecentStore() {
        return recentStore;
    }


    /**
     * 发出当前收藏订单列表的 Cache。
     */
    public Observable getFavoriteStore() {
        return favoriteStore;
    }


    private FavoriteOrderService repository;
    /**
     * Late subscribers receive the last pushed list at once. Nothing is emitted until a load or
     * refresh runs.
     */
    private BehaviorSubject recentStore = BehaviorSubject.create();
    private BehaviorSubject favoriteStore = BehaviorSubject.create();
    private static FavoritesManager instance;

    private FavoritesManager(FavoriteOrderService repository) {
        this.repository = repository;
    }

    /**
     * A second call only logs an error and keeps the first instance.
     */
    public static void init(FavoriteOrderService repository) {

        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }

        instance = new FavoritesManager(repository);
    }

    public static FavoritesManager getInstance() {
        return instance;
    }

    /**
     * Fetches favourites for the given source, pushes them to favoriteStore and returns the same
     * list.
     */
    public List loadFavorites(DataSource source, boolean refresh) {
        List<FavoriteOrder> favoriteOrderList = repository.getFavoriteOrdersForStore(source);
        return storeFavoriteList(favoriteOrderList);
    }

    private List storeFavoriteList(List<FavoriteOrder> favoriteOrderList) {
        favoriteStore.onNext(favoriteOrderList);
        return favoriteOrderList;
    }

    /**
     * Saving a favourite reloads the favourites from cached data.
     */
    public FavoriteOrder createFavorite(RecentOrder order, String name) throws DrabeLioException, JSONException {
        FavoriteOrder result = repository.saveFavoriteOrder(order, name);
        return refreshFavorites(result);
    }

    /**
     * Cancels the order with the ordering service (the repository keeps the cancelled order) and
     * reloads the recent orders from cached data.
     */
    public RecentOrder recordRecentOrder(RecentOrder order) {
        RecentOrder result = repository.cancelOrder(order);
        return refreshRecent(result);
    }

    /**
     * The recent orders fetched again from the ordering service, once per subscription.
     */
    public Observable<List<RecentOrder>> fetchRecentOrders() {
        // fromCallable defers the load until someone subscribes. Each run also pushes the list to
        // recentStore.
        return Observable.fromCallable(() -> (List<RecentOrder>) getRecentOrders(DataSource.OriginalData));
    }

    /**
     * Loads through the repository's getFavoriteOrders, pushes the result to recentStore and
     * returns it.
     */
    public List getRecentOrders(DataSource source) {
        List<RecentOrder> orderList = repository.getFavoriteOrders(source);
        return storeRecentList(orderList);
    }

    private List storeRecentList(List<RecentOrder> orderList) {
        recentStore.onNext(orderList);
        return orderList;
    }

    /**
     * Reloads the cached favourites, then hands back the caller's value unchanged.
     */
    private <T> T refreshFavorites(T recent) {
        cacheFavoriteOrders();
        return recent;
    }

    private void cacheFavoriteOrders() {
        List<FavoriteOrder> favoriteOrders = repository.getFavoriteOrdersForStore(DataSource.CachedData);
        favoriteStore.onNext(favoriteOrders);
    }

    private <T> T refreshRecent(T result) {
        cacheRecentOrders();
        return result;
    }

    private void cacheRecentOrders() {
        List<RecentOrder> recentOrders = repository.getFavoriteOrders(DataSource.CachedData);
        recentStore.onNext(recentOrders);
    }

    /**
     * After deleting, the favourites are reloaded from cached data.
     */
    public void deleteFavorite(FavoriteOrder favorite) {
        repository.deleteFavoriteOrder(favorite);
        cacheFavoriteOrders();
    }

    /**
     * Always passes true for refresh to loadFavorites and returns the list it gives.
     */
    public List getFavorites(DataSource source) {
        return storeFavoriteList(loadFavorites(source, true));
    }

    /**
     * Subscribers see empty lists before the repository resets. Collections.EMPTY_LIST is
     * immutable, so receivers must not add to it.
     */
    public void clearOrders() {
        favoriteStore.onNext(Collections.EMPTY_LIST);
        recentStore.onNext(Collections.EMPTY_LIST);
        repository.reset();
    }
}
