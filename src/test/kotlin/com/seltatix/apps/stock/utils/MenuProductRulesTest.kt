/*
 * Builds Product objects from minimal menu JSON and checks the summary line and featured-daypart
 * availability. Every product spans hours 0 to 24, so in these cases only the metadata decides
 * availability. getSummary takes the Robolectric application context to format its text.
 */
package com.seltatix.apps.stock.utils

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalTime

// The menu shows each product's price and calories under its name, and offers featured products
// only in their daypart.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuProductRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Missing calories are written as JSONObject.NULL rather than left out, so the keys are
     * present with null values.
     */
    private fun product(cost: Double, base: String? = null, max: String? = null) = Product(
        JSONObject()
            .put("id", 1).put("chainproductid", 10).put("name", "Burrito").put("cost", cost)
            .put("basecalories", base ?: JSONObject.NULL).put("maxcalories", max ?: JSONObject.NULL)
            .put("starthour", 0).put("endhour", 24)
    )

    @Test
    fun summaryJoinsPriceAndCalories() {
        // Both calorie values give a range and base alone gives one value. A zero cost drops the
        // price and its separator, and with neither price nor calories the summary is an empty
        // string.
        assertEquals("$5.49 | 450-780 Cal", product(5.49, "450", "780").getSummary(context))
        assertEquals("$5.49 | 450 Cal", product(5.49, "450").getSummary(context))
        assertEquals("450 Cal", product(0.0, "450").getSummary(context))
        assertEquals("", product(0.0).getSummary(context))
    }

    @Test
    fun featuredProductIsAvailableOnlyInItsDaypart() {
        // Featured with a Breakfast daypart: available from 06:00 up to 09:59 and unavailable from
        // 10:00.
        val breakfast = product(3.0).apply {
            metaDataList = mutableListOf(ProductMetaData("featured", "true"), ProductMetaData("daypart", "Breakfast"))
        }
        assertTrue(breakfast.isAvailableAt(LocalTime.of(6, 0)))
        assertTrue(breakfast.isAvailableAt(LocalTime.of(9, 59)))
        assertFalse(breakfast.isAvailableAt(LocalTime.of(10, 0)))

        // The key and value match regardless of case, and a featured product with no daypart is
        // still available at 22:00.
        val allDay = product(3.0).apply { metaDataList = mutableListOf(ProductMetaData("FEATURED", "TRUE")) }
        assertTrue(allDay.isAvailableAt(LocalTime.of(22, 0)))

        // A daypart without the featured flag leaves the product unavailable, even inside its 0–24
        // hours.
        val notFeatured = product(3.0).apply { metaDataList = mutableListOf(ProductMetaData("daypart", "lunch")) }
        assertFalse(notFeatured.isAvailableAt(LocalTime.of(12, 0)))
    }
}
