/*
 * Builds a ModifierListAdapter from one product's modifier groups, fetched through the stub
 * server, then binds single rows by hand and clicks them to check what the adapter reports. Rows
 * are made one at a time without a RecyclerView, so each bind reads the model as it stands at that
 * moment. The listener feeds two lists in call order: selection changes go to changes, and
 * nested-group openings go to opened. The later asserts change the model directly, then re-bind
 * rows to check that the header text and which options are enabled follow it.
 */
package app.modifiers

import android.provider.Settings
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import app.menu.modifiers.ModifierAction
import app.menu.modifiers.ModifierEvent
import app.menu.modifiers.ModifierRequest
import app.menu.modifiers.ModifierRequestFactory
import app.menu.modifiers.ModifiersExtraInfo
import app.menu.modifiers.OpenNestedModifierRequest
import app.ordering.MenuManager
import app.ui.binding2.DualLabelBinding
import app.ui.binding2.OptionRowBinding
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListAdapter
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListener
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem
import com.seltatix.olosdk.Services.RestaurantService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

// The product page lists each modifier group of the Olo product as a header row and one row per
// option: a tap on an unselected option selects it, a tap on a selected one deselects it, an
// option with nested groups opens them, and a group at its maximum disables its other options.
@RunWith(RobolectricTestRunner::class)
class ModifierRowsTest {
    // The Application's Olo host (string olo_api_key) is this port.
    private val port = StubServer.start(8089)
    /**
     * Rows are inflated under this AppCompat theme rather than the bare application context, so
     * any theme attributes their layouts use can resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    private val changes = mutableListOf<ModifierEvent>()
    private val opened = mutableListOf<ModifierRequest>()
    private val adapter = ModifierListAdapter(object : ModifierListener {
        // The parameter shadows the field, hence the qualified receiver. One call may carry
        // several events, and all of them are appended in the order given.
        override fun onChanges(vararg changes: ModifierEvent) {
            this@ModifierRowsTest.changes += changes
        }

        override fun onOpenNestedRequest(openNestedRequest: ModifierRequest) {
            opened += openNestedRequest
        }
    })

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Each call creates and binds a new holder for one position, using a throwaway FrameLayout as
     * parent and the view type the adapter reports there. Calling it again after the model changes
     * therefore shows the updated row.
     */
    private fun row(position: Int): android.view.View {
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    private fun optionRow(position: Int) = OptionRowBinding.bind(row(position))

    @Test
    fun optionTapsFollowSelectionAndGroupLimits() {
        val store = RestaurantService.getRestaurantById(1001).toStore()
        val sandwich = (MenuManager.getInstance().getProducts(store) as List<Product>).first { it.name == "Egg & Cheese Sandwich" }
        @Suppress("UNCHECKED_CAST")
        val groups = MenuManager.getInstance().getModifiers(sandwich) as List<ProductModifierCategory>
        // Defaults are applied before the items are built. Bun starts selected, so the later tap
        // on it is expected to deselect it.
        groups.forEach { it.selectDefaultModifiersTopDown() }
        adapter.submitViewItems(ModifierRequestFactory.createCategoriesActions(groups, ModifiersExtraInfo()).map { it as ProductDetailsViewItem })
        // Bread: header, Bun, Croissant, Biscuit; protein: header, Bacon, Ham, Sausage.
        assertEquals(8, adapter.itemCount)
        assertEquals("Choose your bread", DualLabelBinding.bind(row(0)).secondText.text.toString())

        // Positions are 0 bread header, 1 Bun, 2 Croissant, 3 Biscuit, 4 protein header, 5 Bacon,
        // 6 Ham, 7 Sausage.
        optionRow(2).contentLayout.performClick()
        optionRow(1).contentLayout.performClick()
        assertEquals(
            listOf(ModifierAction.ModifierSelect to "Croissant", ModifierAction.ModifierDeselect to "Bun"),
            changes.map { (it as ModifierEvent.ModifierChange).let { change -> change.action to change.modifier.name } },
        )

        // Sausage has nested groups, so its tap goes to onOpenNestedRequest instead of adding a
        // change. single() also checks that only one request came.
        optionRow(7).contentLayout.performClick()
        assertEquals("Sausage", (opened.single() as OpenNestedModifierRequest).modifier.name)

        val protein = groups[1]
        assertEquals("Choose up to 2", (DualLabelBinding.bind(row(4)).firstText as TextView).text.toString())
        // Selects the first two protein options on the model itself, bypassing the adapter, which
        // reaches the group's limit of 2.
        protein.updateSelectedModifier(protein.modifiers[0])
        protein.updateSelectedModifier(protein.modifiers[1])
        assertEquals("Maximum selected", DualLabelBinding.bind(row(4)).firstText.text.toString())
        assertTrue(optionRow(5).radioButton.isEnabled)
        assertFalse(optionRow(7).checkBox.isEnabled)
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
