/*
 * Converts a submitted order's response into the core SDK's RecentOrder model, copying scalar
 * fields one by one and rebuilding each nested list as SDK types. toRecentOrder drives the
 * conversion: it calls toOrderProduct for each product, and toOrderProduct calls toOrderChoice for
 * each of that product's choices.
 */
package com.seltatix.libs.drabelio.api.models

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField
import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice
import com.seltatix.DrabeLioCoreSDK.Models.OrderDonation
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

fun OloOrderChoice.toOrderChoice(): OrderChoice {
    return OrderChoice(name, quantity)
}

fun Product.toOrderProduct(): OrderProduct {
    val orderProduct = OrderProduct()
    orderProduct.name = name
    orderProduct.quantity = quantity
    orderProduct.totalCost = totalcost
    orderProduct.specialInstructions = specialinstructions
    // Each choice is converted in its original order, and an empty choices list yields an empty
    // list.
    orderProduct.choices = choices.map { it.toOrderChoice() }
    return orderProduct
}

fun SubmitOrderResponse.toRecentOrder(): RecentOrder {
    val order = RecentOrder()
    order.orderId = id
    order.oloId = oloid
    order.status = status
    order.arrivalStatus = arrivalstatus
    order.subtotal = subtotal
    order.taxes = salestax
    order.total = total
    order.discount = discount
    order.tip = tip
    order.totalFees = totalfees
    order.totalDonations = totaldonations
    order.orderRef = orderref
    order.timePlaced = timeplaced
    order.readyTime = readytime
    order.timeMode = timemode
    order.deliveryMode = deliverymode
    order.vendorId = vendorid
    order.vendorName = vendorname
    // The vendor's external reference, not its id, fills vendorReference.
    order.vendorReference = vendorextref
    order.isEditable = iseditable
    order.customerHandOffCharge = customerhandoffcharge
    order.setDeliveryAddress(deliveryaddress)
    // This list always starts empty, because nothing in the response fills it.
    order.unavailableProducts = ArrayList()

    order.orderProducts = products.map { it.toOrderProduct() }
    // OrderFee takes the description before the amount, while OrderDonation on the next line takes
    // the amount first, so the argument orders differ.
    order.orderFees = fees.map { OrderFee(it.description, it.amount) }
    order.donations = donations.map { OrderDonation(it.amount, it.description) }
    order.customFields = customfields.map {
        BasketCustomField(
            it.id,
            it.isRequired,
            it.label,
            it.scope,
            it.validationregex,
            it.value
        )
    }

    return order
}
