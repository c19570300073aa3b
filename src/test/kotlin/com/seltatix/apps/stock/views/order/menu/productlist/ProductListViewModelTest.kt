package com.seltatix.apps.stock.views.order.menu.productlist

import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import app.ordering.BasketManager
import app.basket6.BasketService
import com.seltatix.apps.stock.utils.ProductCategoryWrapper
import com.seltatix.olosdk.Services.RestaurantService
import db.DeliveryMode2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// Browsing the menu, through the app's Application (which sets up ordering against the Olo host):
// a category tile opens the product list with one tab per grouped category; each tab lists that
// category's products from the basket store's menu on the Olo stand-in.
@RunWith(RobolectricTestRunner::class)
class ProductListViewModelTest {
    // The Application's Olo host (string olo_api_key) is this port.
    private val port = StubServer.start(8089)

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun tabsAndProductsComeFromTheStoreMenu() {
        val store = RestaurantService.getRestaurantById(1001).toStore()
        val basket = BasketService().loadStoreBasket(store)
        basket.deliveryMode = DeliveryMode2.Pickup
        BasketManager.getInstance().setBasket(basket)

        val tile = ProductCategoryWrapper("Food", null, mutableListOf(11L, 12L))
        val viewModel = ProductListViewModel(SavedStateHandle(mapOf("productCategoryParcel" to Parcels.wrap(tile))))

        assertEquals(listOf("Breakfast", "Pizza"), viewModel.tabNames.value)
        viewModel.initialize(false)
        assertEquals(listOf("Egg & Cheese Sandwich", "Hash Brown"), viewModel.categoryProducts.value!!.products.map { it.name })
        viewModel.selectTab(1)
        assertEquals(listOf("Cheese Pizza"), viewModel.categoryProducts.value!!.products.map { it.name })
    }

    companion object {
        /** A device has an ANDROID_ID before the app starts; Robolectric's settings hold none. */
        @BeforeClass
        @JvmStatic
        fun deviceId() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f60")
        }
    }
}
