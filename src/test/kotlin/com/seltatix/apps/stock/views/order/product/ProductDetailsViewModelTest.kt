package com.seltatix.apps.stock.views.order.product

import android.os.Looper
import android.provider.Settings
import app.basket7.ModifierCategoryException
import app.menu.modifiers.ModifierAction
import app.menu.modifiers.ModifierEvent
import app.ordering.BasketManager
import app.ordering.MenuManager
import com.seltatix.DrabeLioCoreSDK.Models.Product
import app.basket6.BasketService
import com.seltatix.olosdk.Services.RestaurantService
import events.ErrorResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// The product page, started through the app's Application (which sets up ordering against the
// Olo host): the product's modifier groups load with their defaults, the shopper's choices and
// quantity are kept, a nested group left empty is refused, and "add to basket" puts the priced
// line into the basket.
@RunWith(RobolectricTestRunner::class)
class ProductDetailsViewModelTest {
    // The Application's Olo host (string olo_api_key) is this port.
    private val port = StubServer.start(8089)

    @After
    fun tearDown() = StubServer.stop()

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out")
        throw IllegalStateException()
    }

    @Test
    fun choicesAndQuantityGoIntoTheBasket() {
        val store = RestaurantService.getRestaurantById(1001).toStore()
        BasketManager.getInstance().setBasket(BasketService().loadStoreBasket(store))
        val sandwich = (MenuManager.getInstance().getProducts(store) as List<Product>).first { it.name == "Egg & Cheese Sandwich" }

        val viewModel = ProductDetailsViewModel()
        viewModel.initProduct(sandwich)
        val loaded = await { viewModel.productState.value?.takeIf { it.categories.isNotEmpty() } }
        val (bread, protein) = loaded.categories
        assertEquals(listOf("Bun"), loaded.modifiers.map { it.name })

        viewModel.applyChanges(
            ModifierEvent.ModifierChange(bread, bread.modifiers.first { it.name == "Croissant" }, ModifierAction.ModifierSelect),
            ModifierEvent.ModifierChange(protein, protein.modifiers.first { it.name == "Sausage" }, ModifierAction.ModifierSelect),
        )
        viewModel.refreshOnSelection()
        val chosen = await { viewModel.productState.value?.takeIf { it.quantity == 2 } }
        assertEquals(listOf("Croissant", "Sausage", "Pork"), chosen.modifiers.map { it.name })
        assertEquals((3.49 + 0.50 + 1.00) * 2, chosen.subtotal, 0.001)

        // The sausage's page works on a copy of the product; its required style group emptied
        // there is refused.
        val sausageId = protein.modifiers.first { it.name == "Sausage" }.modifierId
        viewModel.beginTransaction(sausageId) {}
        val onPage = await { viewModel.productState.value?.takeIf { it.categories !== chosen.categories } }
        val style = onPage.categories[1].modifiers.first { it.modifierId == sausageId }.modifierCategories[0]
        style.removeSelectedModifier(style.modifiers.first { it.name == "Pork" }, true)
        try {
            viewModel.validateRequiredModifiers(sausageId) { true }
            fail("an empty required group must be refused")
        } catch (e: ModifierCategoryException) {
            assertEquals("Sausage style", e.modifierCategory.name)
        }
        style.updateSelectedModifier(style.modifiers.first { it.name == "Turkey" })
        viewModel.validateRequiredModifiers(sausageId) { true }

        viewModel.addToBasket("menu")
        val done = await { (viewModel.events.value as ErrorResult<*>?)?.value as? ProductState.AddComplete }
        assertEquals((3.49 + 0.50 + 1.00 + 0.25) * 2, done.basket.subtotal, 0.001)
        assertEquals(listOf("Croissant", "Sausage", "Turkey"), done.basket.products.single().choices.map { it.name })

        // Editing the basket item: its choices come back, and the update re-prices the same line.
        val line = done.basket.products.single()
        val edit = ProductDetailsViewModel()
        edit.initProduct(sandwich, line)
        val restored = await { edit.productState.value?.takeIf { it.categories.isNotEmpty() } }
        assertEquals(listOf("Croissant", "Sausage", "Turkey"), restored.modifiers.map { it.name })
        val editedProtein = restored.categories[1]
        edit.applyChanges(ModifierEvent.ModifierChange(editedProtein, editedProtein.modifiers.first { it.name == "Sausage" }, ModifierAction.ModifierDeselect))
        edit.refreshOnChange()
        edit.updateBasketProduct(line)
        await { ((edit.events.value as ErrorResult<*>?)?.value as? ProductState.Idle) }
        val updated = BasketManager.getInstance().currentBasket()
        assertEquals(3.49 + 0.50, updated.subtotal, 0.001)
        assertEquals(listOf("Croissant"), updated.products.single().choices.map { it.name })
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
