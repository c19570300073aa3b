/*
 * Holds one recent order as an immutable value: identifiers and status strings, lists of ordered
 * products, unavailable products, fees and custom fields, money amounts as Double, timing and
 * vendor details, plus optional store and delivery address models. Only orderId, oloId and status
 * must be given; the lists default to empty, amounts to zero and the rest to null or false.
 */
package com.seltatix.libs.feature.recent.orders.cache

import androidx.annotation.Keep
import com.seltatix.DrabeLioCoreSDK.Models.ParcelDeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.Store

@Keep
data class GuestRecentOrderData(
    val orderId: String,
    val oloId: String,
    val status: String,
    val arrivalStatus: String? = null,
    val orderProducts: List<GuestRecentOrderProductData> = emptyList(),
    val unavailableProducts: List<GuestRecentOrderProductData> = emptyList(),
    val orderFees: List<GuestRecentOrderFeeData> = emptyList(),
    val subtotal: Double = 0.0,
    val taxes: Double = 0.0,
    val total: Double = 0.0,
    val discount: Double = 0.0,
    val tip: Double = 0.0,
    val orderRef: String? = null,
    val timePlaced: String? = null,
    val readyTime: String? = null,
    val timeMode: String? = null,
    val deliveryMode: String? = null,
    val vendorId: Long = 0L,
    val vendorName: String? = null,
    val vendorReference: String? = null,

    val store: Store? = null,
    val isEditable: Boolean = false,
    val deliveryAddress: ParcelDeliveryAddress? = null,

    val customerHandOffCharge: Double = 0.0,
    val customFields: List<GuestRecentOrderBasketCustomField> = emptyList()
)
