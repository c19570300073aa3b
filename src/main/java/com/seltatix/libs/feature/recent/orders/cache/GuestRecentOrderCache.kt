/*
 * Loads guest recent orders stored as a JSON array in private shared preferences, maps them to
 * RecentOrder and publishes them through a subject held in the companion object. Because the
 * subject and the loaded flag are shared by all instances, only the first instance's startup load
 * reads storage, and later instances skip it.
 */
package com.seltatix.libs.feature.recent.orders.cache

import android.content.Context
import com.google.gson.Gson
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reactive.ValueSubject
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

class GuestRecentOrderCache(
    private val context: Context
) : RecentOrdersFetcher {

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The TypeToken subclass keeps the ArrayList<GuestRecentOrderData> element type, so Gson
     * builds typed entries rather than untyped ones.
     */
    private val listType: Type by lazy { GuestRecentOrderListType().type }

    init {
        // Fills the shared subject from the stored orders unless they were already loaded
        scope.launch {
            // compareAndSet lets just one of several concurrently created instances run the load.
            if (ordersLoaded.compareAndSet(false, true)) {
                val orders = readOrders()
                    .map { toRecentOrder(it) }
                cachedOrders.emit(orders)
            }
        }
    }

    private fun getPreferences() =
        context.getSharedPreferences(
            "GUEST_RECENT_ORDERS",
            Context.MODE_PRIVATE
        )

    private fun readOrders(): List<GuestRecentOrderData> {
        val json = getPreferences().getString(
            "GUEST_RECENT_ORDERS",
            "[]"
        )

        // When nothing has been stored, the "[]" default yields an empty list.
        return gson.fromJson(json, listType)
    }

    /**
     * Deletes the stored JSON only; cachedOrders and ordersLoaded keep their current values.
     */
    override suspend fun fetch() {
        getPreferences().edit()
            .remove("GUEST_RECENT_ORDERS")
            .apply()
    }

    companion object {
        private val gson = Gson()

        private val cachedOrders =
            ValueSubject.create(emptyList<RecentOrder>())

        private val ordersLoaded = AtomicBoolean(false)
    }
}
