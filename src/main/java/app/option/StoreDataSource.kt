package app.option

import app.location2.OrderingContext
import app.location2.UserSessionProperty
import com.seltatix.DrabeLioCoreSDK.Models.Store
import xf.StoreIdRequest

/**
 * Stores picked by a request (id, number, area, favorites), read from the cache or the origin as the
 * context says, and a live list per request.
 */
interface StoreDataSource {
    fun observeStores(criteria: UserSessionProperty): rx.Observable<List<Store>>

    fun getStoresForCriteria(criteria: UserSessionProperty, dataOrigin: OrderingContext): List<Store>

    /** Loads the stores as the context says and hands them to the request's live list. */
    fun loadPage(criteria: UserSessionProperty, dataOrigin: OrderingContext): List<Store>

    fun getStoreForCriteria(criteria: StoreIdRequest, dataOrigin: OrderingContext): Store?
}
