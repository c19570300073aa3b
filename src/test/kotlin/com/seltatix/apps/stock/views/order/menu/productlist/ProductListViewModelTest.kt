package com.seltatix.apps.stock.views.order.menu.productlist

import androidx.lifecycle.SavedStateHandle
import app.basket6.MenuRepository
import app.common.DatabaseManager
import app.ordering.BasketManager
import app.ordering.MenuManager
import app.basket6.BasketService
import com.seltatix.apps.stock.OloApiClientNoHeaders
import com.seltatix.apps.stock.utils.ProductCategoryWrapper
import com.seltatix.olosdk.Services.RestaurantService
import db.DeliveryMode2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

// Browsing the menu: a category tile opens the product list with one tab per grouped category;
// each tab lists that category's products from the basket store's menu on the Olo stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductListViewModelTest {
    private val port = StubServer.start(0)

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun tabsAndProductsComeFromTheStoreMenu() {
        val context = RuntimeEnvironment.getApplication()
        OloApiClientNoHeaders.getInstance.initialize(context, "http://127.0.0.1:$port/olo", false)
        DatabaseManager.init(context, "")
        MenuManager.init(MenuRepository())
        BasketManager.init(BasketService())
        val store = RestaurantService.getRestaurantById(1001).toStore()
        val basket = com.seltatix.olosdk.Services.BasketService.createBasket(store.storeOrderId, null).toBasket(store, null)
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
}
