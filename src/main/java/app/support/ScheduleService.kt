/*
 * Supplies store schedules by reading them from the Store model for a delivery mode, with a
 * cached-then-original fallback for loading the pickup schedule.
 */
package app.support

import app.location2.OrderingContext
import app.logging.Logger
import app.util.StoreScheduleRepository
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import delivery.DeliveryModeType
import delivery.FetchPolicy

class ScheduleService: StoreScheduleRepository {
    override suspend fun getPickupSchedule(
        store: Store,
        orderingContext: OrderingContext?
    ): StoreSchedule? {
        // orderingContext is ignored, and the result is always the store's PICKUP schedule.
        return store.getStoreSchedule(DeliveryModeType.PICKUP)
    }

    override suspend fun loadSchedule(store: Store): StoreSchedule? {
        return try {
            // Try CACHE first, then ORIGINAL as fallback
            val cachedSchedule = getPickupSchedule(store, FetchPolicy.CACHE)
            if (cachedSchedule != null) {
                cachedSchedule
            } else {
                getPickupSchedule(store, FetchPolicy.ORIGINAL)
            }
        } catch (t: Throwable) {
            Logger.e(t)
            null
        }
    }

    override suspend fun getScheduleForType(
        store: Store,
        deliveryModeType: DeliveryModeType,
        orderingContext: OrderingContext?
    ): StoreSchedule? {
        // The context is ignored here too.
        return store.getStoreSchedule(deliveryModeType)
    }
}
