/*
 * Parses a fixed basket reply from the ordering API into OrderBasket and converts it with toBasket
 * against an empty Store. It then writes the basket back with BasketJsonMapper.toJson and checks
 * which fields survive, which are reset and which are added. A null basket is written as an empty
 * object.
 */
package com.seltatix.DrabeLioCoreSDK.Utils

import app.order.OrderBasket
import com.seltatix.DrabeLioCoreSDK.Models.Store
import db.DeliveryMode2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// The basket the menu and checkout work on is read from the ordering API's basket reply and
// written back as JSON when it is kept or handed on.
class BasketJsonMapperTest {
    /**
     * Two products: a Burger with quantity 2 and one Cheese choice, and a Water with quantity 1
     * and no choices key at all.
     */
    private val reply = """
        {"id":"b-1","timemode":"asap","timewanted":"","earliestreadytime":"20261215 12:30",
         "subtotal":9.5,"salestax":0.76,"total":10.26,"tip":0.0,"coupondiscount":0.0,"discount":0.0,
         "vendorid":"42","vendoronline":true,"deliverymode":"curbside","suggestedtipamount":0.0,
         "suggestedtippercentage":0.0,"totaldonations":0.0,"totalfees":0.0,"allowstip":true,
         "products":[
           {"id":7,"productId":301,"name":"Burger","quantity":2,"basecost":4.0,"totalcost":9.5,
            "specialinstructions":"no onions","recipient":"Sam","customdata":"kept-local",
            "choices":[{"id":11,"optionid":501,"name":"Cheese","metric":0,"indent":0,"quantity":1,
                        "cost":0.75,"customfields":[]}]},
           {"id":8,"productId":302,"name":"Water","quantity":1,"basecost":0.0,"totalcost":0.0,
            "specialinstructions":"","recipient":"","customdata":""}]}
    """.trimIndent()

    @Test
    fun basketReplyIsReadAndWrittenBack() {
        val basket = OrderBasket(JSONObject(reply)).toBasket(Store(), null)

        // "curbside" maps to DeliveryMode2.Curbside, and the "asap" timemode makes this an ASAP
        // order.
        assertEquals(DeliveryMode2.Curbside, basket.deliveryMode)
        assertTrue(basket.isAsapOrder)
        // vendorid arrives as the string "42" and is read as the Long 42.
        assertEquals(42L, basket.vendorId)
        // The count sums quantities, not rows: 2 burgers plus 1 water gives 3.
        assertEquals(3, basket.totalProductsCount)
        // A single choice yields just its name, with no separator.
        assertEquals("Cheese", basket.products[0].commaSeparatedChoices)

        val json = BasketJsonMapper.toJson(basket)
        assertEquals("b-1", json.getString("id"))
        assertEquals("curbside", json.getString("deliverymode"))
        // isupsellenabled is absent from the reply, yet toJson writes it as false; getBoolean
        // would throw if the key were missing.
        assertFalse(json.getBoolean("isupsellenabled"))
        val products = json.getJSONArray("products")
        assertEquals(2, products.length())
        val burger = products.getJSONObject(0)
        assertEquals(301L, burger.getLong("productId"))
        // Custom data never leaves the device, and every product carries a choices list.
        assertEquals("", burger.getString("customdata"))
        assertEquals(501L, burger.getJSONArray("choices").getJSONObject(0).getLong("optionid"))
        assertEquals(0, products.getJSONObject(1).getJSONArray("choices").length())
    }

    @Test
    fun noBasketGivesAnEmptyObject() {
        assertEquals(0, BasketJsonMapper.toJson(null).length())
    }
}
