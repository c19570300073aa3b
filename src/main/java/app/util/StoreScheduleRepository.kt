package app.util

import app.location2.OrderingContext
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import delivery.DeliveryModeType

/**
 * Reads a store's opening schedule, per hand-off type.
 */
interface StoreScheduleRepository {
    suspend fun getPickupSchedule(store: Store, orderingContext: OrderingContext?): StoreSchedule?

    /** The pickup schedule, or null when none can be had. */
    suspend fun loadSchedule(store: Store): StoreSchedule?

    suspend fun getScheduleForType(
        store: Store,
        deliveryModeType: DeliveryModeType,
        orderingContext: OrderingContext?
    ): StoreSchedule?
}
