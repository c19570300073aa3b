package com.seltatix.apps.stock.views.wash

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// Job 41 on the dashboard's car-wash page, through the app's Application, DI component and graph:
// the page lists the wash products the backend sells, and its button opens the wash codes.
@RunWith(RobolectricTestRunner::class)
class CarWashPageTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun washPageListsTheWashesAndOpensTheCodes() {
        val (dashboard, nav) = DashboardPages.open(R.id.nav_wash_home)
        val list = DashboardPages.await { dashboard.findViewById<RecyclerView>(R.id.washProductList) }
        DashboardPages.await { list.takeIf { it.adapter!!.itemCount == 2 } }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val shown = DashboardPages.texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Basic", "Wash and dry", "Ultimate")))

        dashboard.findViewById<View>(R.id.washCodesButton).performClick()
        DashboardPages.await { dashboard.findViewById<View>(R.id.wash_codes_item_list) }
        assertEquals(R.id.nav_wash_codes, nav.currentDestination!!.id)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
