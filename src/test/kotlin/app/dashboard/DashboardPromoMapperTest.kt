package app.dashboard

import com.google.gson.Gson
import com.seltatix.libs.drabelio.api.models.DashboardPromoItem
import org.junit.Assert.assertEquals
import org.junit.Test

// Promo tiles on the dashboard home: a promo read from the API with a blank or missing overlay
// text shows the fallback copy, a missing image URL leaves the fallback image, and the splash
// promo never carries CTA text.
class DashboardPromoMapperTest {
    private val item = Gson().fromJson(
        """{"id":"p1","menu_promo_visual_uri":"https://img/menu.png","menu_promo_overlay_text":"",
           "menu_promo_cta_text":"Order now","splash_promo_visual_uri":null,
           "splash_promo_overlay_text":"Fresh today","splash_promo_alt_text":"Coffee"}""",
        DashboardPromoItem::class.java
    )

    @Test
    fun menuAndSplashPromosFallBackWhereTheApiLeavesGaps() {
        val menu = item.toMenuPromo("Deals", 7, "Fallback copy", null)
        assertEquals(PromoViewData("Deals", "https://img/menu.png", 7, "Fallback copy", "Order now", "", null), menu)

        val splash = item.toSplashPromo("Today", 9, "Fallback copy", null)
        assertEquals(PromoViewData("Today", "", 9, "Fresh today", "", "Coffee", null), splash)
    }
}
