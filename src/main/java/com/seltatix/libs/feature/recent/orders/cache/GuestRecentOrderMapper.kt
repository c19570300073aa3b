/*
 * Converts deserialized guest order data into the SDK model types. toRecentOrder copies scalar
 * fields one to one and hands each nested list to a per-element mapper: products and unavailable
 * products go through toOrderProduct, which maps its choices with toOrderChoice, fees go through
 * toOrderFee and custom fields through toBasketCustomField.
 */
package com.seltatix.libs.feature.recent.orders.cache

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField
import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

fun toRecentOrder(data: GuestRecentOrderData): RecentOrder {
    // The result is a CachedRecentOrder returned as a RecentOrder, and every field is assigned
    // inside apply before it is returned.
    return CachedRecentOrder().apply {
        orderId = data.orderId
        oloId = data.oloId
        status = data.status
        arrivalStatus = data.arrivalStatus

        // map keeps list order and size, so an empty stored list gives an empty product list.
        orderProducts =
            data.orderProducts.map {
                toOrderProduct(it)
            }

        // Unavailable products use the same data shape and mapper as ordered products.
        unavailableProducts =
            data.unavailableProducts.map {
                toOrderProduct(it)
            }

        orderFees =
            data.orderFees.map {
                toOrderFee(it)
            }

        subtotal = data.subtotal
        taxes = data.taxes
        total = data.total
        discount = data.discount
        tip = data.tip

        orderRef = data.orderRef
        timePlaced = data.timePlaced
        readyTime = data.readyTime
        timeMode = data.timeMode

        deliveryMode = data.deliveryMode
        vendorId = data.vendorId
        vendorName = data.vendorName
        vendorReference = data.vendorReference

        store = data.store
        isEditable = data.isEditable

        deliveryAddress = data.deliveryAddress
        customerHandOffCharge = data.customerHandOffCharge

        customFields =
            data.customFields.map {
                toBasketCustomField(it)
            }
    }
}

fun toOrderProduct(data: GuestRecentOrderProductData): OrderProduct {
    return OrderProduct().apply {
        name = data.name
        quantity = data.quantity
        totalCost = data.totalCost
        specialInstructions = data.specialInstructions
        choices = data.choices.map { toOrderChoice(it) }
    }
}

fun toOrderChoice(data: GuestRecentOrderProductChoicesData): OrderChoice {
    // Arguments are passed by position, so their order must match the OrderChoice constructor
    // parameters.
    return OrderChoice(
        data.name,
        data.quantity
    )
}

fun toOrderFee(data: GuestRecentOrderFeeData): OrderFee {
    return OrderFee(
        data.description,
        data.note,
        data.amount
    )
}

fun toBasketCustomField(data: GuestRecentOrderBasketCustomField): BasketCustomField {
    // Six values are passed by position, so reordering either side would put values into the wrong
    // fields.
    return BasketCustomField(
        data.id,
        data.isRequired,
        data.label,
        data.scope,
        data.validationRegex,
        data.value
    )
}
