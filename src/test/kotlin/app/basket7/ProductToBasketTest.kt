package app.basket7

import app.basket6.BasketService
import app.basket6.MenuRepository
import app.common.DatabaseManager
import app.ordering.BasketManager
import app.ordering.MenuManager
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.OloApiClientNoHeaders
import com.seltatix.olosdk.Services.RestaurantService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

// A product configured on its page goes into the basket with the chosen options and quantity; the
// Olo stand-in prices the line from them, and editing the basket item re-prices that same line.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductToBasketTest {
    private val port = StubServer.start(0)

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun chosenOptionsAndQuantityPriceTheBasketLine() {
        val context = RuntimeEnvironment.getApplication()
        OloApiClientNoHeaders.getInstance.initialize(context, "http://127.0.0.1:$port/olo", false)
        DatabaseManager.init(context, "")
        MenuManager.init(MenuRepository())
        BasketManager.init(BasketService())
        val store = RestaurantService.getRestaurantById(1001).toStore()
        BasketManager.getInstance().setBasket(com.seltatix.olosdk.Services.BasketService.createBasket(store.storeOrderId, null).toBasket(store, null))
        val sandwich = (MenuManager.getInstance().getProducts(store) as List<Product>).first { it.name == "Egg & Cheese Sandwich" }
        @Suppress("UNCHECKED_CAST")
        val item = BasketItem(sandwich, null, MenuManager.getInstance().getModifiers(sandwich) as List<ProductModifierCategory>)
        val (bread, protein) = item.categories
        bread.updateSelectedModifier(bread.modifiers.first { it.name == "Croissant" })
        protein.updateSelectedModifier(protein.modifiers.first { it.name == "Bacon" })
        item.incrementQuantity()
        assertEquals(3.49 + 0.50 + 1.00, item.getTotalCost(), 0.001)

        BasketManager.getInstance().addItemDetailed(sandwich, item.quantity, item.getSelectedModifiers(), "No onion", "Sam")
        val added = BasketManager.getInstance().currentBasket()
        assertEquals(9.98, added.subtotal, 0.001)
        assertEquals(listOf("Croissant", "Bacon"), added.products.single().choices.map { it.name })

        val edit = BasketItem(sandwich, added.products.single(), item.categories.map { it.copy() })
        edit.categories[1].updateSelectedModifier(edit.categories[1].modifiers.first { it.name == "Bacon" })
        edit.decrementQuantity()
        BasketManager.getInstance().updateItem(added.products.single(), edit.quantity, edit.getSelectedModifiers(), "", "")
        val updated = BasketManager.getInstance().currentBasket()
        assertEquals(3.99, updated.subtotal, 0.001)
        assertEquals(1, updated.products.size)
    }
}
