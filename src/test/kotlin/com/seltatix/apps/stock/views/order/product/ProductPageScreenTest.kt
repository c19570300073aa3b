package com.seltatix.apps.stock.views.order.product

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.basket6.BasketService
import app.ordering.BasketManager
import app.ordering.MenuManager
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.product.modifiers.nested.NestedModifierFragment
import com.seltatix.olosdk.Services.RestaurantService
import com.squareup.picasso.PicassoProvider
import events.ErrorResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The product page as the basket's edit action opens it (nav_add_product with the basket line), in
 * the dashboard through the app's graph: a modifier with its own groups opens its nested page,
 * "Done" with the page's required group empty is refused, a choice there is kept, and "Update"
 * re-prices the basket line on the Olo stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ProductPageScreenTest {
    private val port = StubServer.start(8089)

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun editingABasketLineThroughItsNestedModifierPage() {
        val store = RestaurantService.getRestaurantById(1001).toStore()
        BasketManager.getInstance().setBasket(BasketService().loadStoreBasket(store))
        val sandwich = (MenuManager.getInstance().getProducts(store) as List<Product>).first { it.name == "Egg & Cheese Sandwich" }
        // The line in the basket: the sandwich with its default choices, added as the product page adds it.
        ProductDetailsViewModel().run {
            initProduct(sandwich)
            await { productState.value?.takeIf { it.categories.isNotEmpty() } }
            addToBasket("menu")
            await { (events.value as ErrorResult<*>?)?.value as? ProductState.AddComplete }
        }
        val line = BasketManager.getInstance().currentBasket().products.single()
        assertEquals(listOf("Bun"), line.choices.map { it.name })

        // A device starts Picasso's manifest provider with the app; Robolectric starts none.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val host = NavHostFragment()
        dashboard.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_graph)
        graph.setStartDestination(R.id.nav_add_product)
        host.navController.setGraph(graph, bundleOf(
            "product" to Parcels.wrap(sandwich), "basketProduct" to Parcels.wrap(line), "source" to "basket"))
        val root = dashboard.window.decorView

        tapText(root, "Sausage")
        await { host.childFragmentManager.primaryNavigationFragment as? NestedModifierFragment }
        tapText(root, "Done")
        // The style group is required and still empty: the page stays and says what is missing.
        val message = await { ShadowDialog.getLatestDialog() }
        assertEquals("Choose Sausage style to continue", message.findViewById<TextView>(android.R.id.message).text.toString())
        message.dismiss()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is NestedModifierFragment)

        tapText(root, "Turkey")
        tapText(root, "Done")
        await { host.childFragmentManager.primaryNavigationFragment as? ProductDetailsFragment }
        tapText(root, "Update")

        val updated = await {
            BasketManager.getInstance().currentBasket().takeIf { b -> b.products.single().choices.size == 3 }
        }
        assertEquals(listOf("Bun", "Sausage", "Turkey"), updated.products.single().choices.map { it.name })
        assertEquals(3.49 + 1.00 + 0.25, updated.subtotal, 0.001)
    }

    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out")
        throw IllegalStateException()
    }

    /** Taps the control a user would: the nearest clickable view holding the text. */
    private fun tapText(root: View, text: String) {
        var target: View = try {
            await { root.withText(text) }
        } catch (e: AssertionError) {
            throw AssertionError("no \"$text\" among ${root.texts()}")
        }
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.texts(): List<String> = when {
        this is TextView && isShown -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && isShown && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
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
