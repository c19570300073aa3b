/*
 * Shows an order's store and delivery addresses in two stacked text views built in code and filled
 * by bindOrder.
 */
package com.seltatix.apps.stock.views.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

/**
 * The addresses of an order: the store it is made at and, for a delivery, the address it goes to.
 */
class OrderAddressesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val storeText = TextView(context)
    private val deliveryText = TextView(context)

    init {
        orientation = VERTICAL
        addView(storeText)
        addView(deliveryText)
    }

    fun bindOrder(order: RecentOrder) {
        val store = order.store
        val address = store?.address
        // listOfNotNull drops a missing name or address: a store without an address shows only its
        // name, and no store leaves the text empty.
        storeText.text = listOfNotNull(
            store?.name,
            address?.let { "${it.street}, ${it.city}, ${it.state} ${it.zipCode}" }
        ).joinToString("\n")
        val delivery = order.deliveryAddress
        // Hidden when the order has no delivery address, so only the store text takes up space.
        deliveryText.visibility = if (delivery == null) View.GONE else View.VISIBLE
        deliveryText.text = delivery?.let { "${it.streetAddress}, ${it.city}, ${it.zipCode}" }
    }
}
