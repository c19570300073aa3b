package app.dashin

import app.drabelio.service.DrabeLioApi

/**
 * This is a thin pass-through to DrabeLioApi with no error mapping, so exceptions reach the
 * suspending caller unchanged.
 */
class DrabeLioGateway(
    private val drabeLioApi: DrabeLioApi,
) {

    suspend fun quoteOrder(
        storeCode: String,
        basketId: String,
        lat: Double,
        lng: Double,
        altitude: Double,
        horizontalAccuracy: Int,
    ) = drabeLioApi.getRestaurantsNear(storeCode, basketId, lat, lng, altitude, horizontalAccuracy)

    suspend fun updateOrder(
        storeCode: String,
        orderId: String,
        jsonString: String,
    ) = drabeLioApi.getRestaurant(storeCode, orderId, jsonString)

    suspend fun cancelOrder(
        storeCode: String,
        orderId: String,
        jsonString: String,
    ) = drabeLioApi.getRestaurantByRef(storeCode, orderId, jsonString)
}
