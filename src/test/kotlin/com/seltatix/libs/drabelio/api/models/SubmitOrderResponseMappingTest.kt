/*
 * Parses a canned submit reply with the app's shared Gson and maps it through toRecentOrder. The
 * test checks that the reference, vendor, amounts, products with their choices, fees, donations
 * and delivery address all carry over.
 */
package com.seltatix.libs.drabelio.api.models

import app.gson.GsonProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The placed order that checkout shows and keeps as a recent order comes from the submit reply.
class SubmitOrderResponseMappingTest {
    /**
     * Keys are lower-case with no separators (orderref, vendorid, salestax), so the model's field
     * names must map them; several amounts are distinct to catch swapped fields.
     */
    private val reply = """
        {"id":"ord-7","oloid":"olo-7","status":"In Progress","orderref":"R-7","vendorid":42,
         "vendorname":"Main St","iseditable":false,"subtotal":10.0,"salestax":0.8,"tip":1.5,
         "discount":0.0,"total":12.8,"totalfees":0.5,"totaldonations":1.0,"customerhandoffcharge":0.0,
         "products":[{"name":"Coffee","quantity":2,"totalcost":6.0,"specialinstructions":"hot",
                      "choices":[{"name":"Oat milk","quantity":1}]}],
         "fees":[{"amount":0.5,"description":"Service fee"}],"taxes":[],"customfields":[],
         "donations":[{"description":"Round up","amount":1.0}],
         "deliveryaddress":{"id":3,"building":"","streetaddress":"1 Main St","city":"Springfield",
                            "zipcode":"12345","phonenumber":"5550100","specialinstructions":""}}
    """.trimIndent()

    @Test
    fun submitReplyBecomesTheRecentOrder() {
        val order = GsonProvider.gson.fromJson(reply, SubmitOrderResponse::class.java).toRecentOrder()

        assertEquals("R-7", order.orderRef)
        // The JSON's vendorid 42 comes out as a Long.
        assertEquals(42L, order.vendorId)
        // The recent order's taxes come from salestax, not from the empty taxes list.
        assertEquals(0.8, order.taxes, 0.0)
        assertEquals(12.8, order.total, 0.0)
        assertEquals("Coffee", order.orderProducts.single().name)
        assertEquals(2, order.orderProducts.single().quantity)
        assertEquals("Oat milk", order.orderProducts.single().choices.single().name)
        assertEquals("Service fee", order.orderFees.single().description)
        assertEquals(1.0, order.donations.single().amount, 0.0)
        assertEquals("Round up", order.donations.single().description)
        assertEquals("1 Main St", order.deliveryAddress.streetAddress)
        // The reply has no unavailable-products key, and the mapping still gives an empty list.
        assertTrue(order.unavailableProducts.isEmpty())
    }
}
