/*
 * Binds a category row, built from a header and an option row, and turns taps into nested-open
 * requests. bindItem casts the item and packs it with the listener and position into one value. It
 * then fills the header, fills the option row from the ModifierLabels helpers and the category's
 * selection state, and sets the tap handler. The header and option sub-bindings are bound once at
 * construction and reused on every rebind, and instances come only from Factory.create, which
 * inflates the container layout.
 */
package app.modifiers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.menu.modifiers.OpenNestedCategoryRequest
import app.ui.binding2.ContainerPairBinding
import app.ui.binding2.DualLabelBinding
import app.ui.binding2.OptionRowBinding
import app.ui.setClickableWithListener
import com.seltatix.apps.stock.utils.isSingleChoice
import com.seltatix.apps.stock.views.order.product.modifiers.CustomGroupingCategoryViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListener
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem

/*
 * Handles CustomGroupingCategoryViewItem rows.
 * Binds the category row and opens nested category when tapped.
 */
private data class CustomGroupingRowData(
    val item: CustomGroupingCategoryViewItem,
    val listener: ModifierListener,
    val position: Int,
)

class CustomGroupingViewHolder private constructor(
    private val binding: ContainerPairBinding,
) : ProductDetailsViewHolder(binding.root) {

    private val context by lazy { binding.root.context }
    private val headerBinding: DualLabelBinding = DualLabelBinding.bind(binding.headerSection.root)
    private val modifierBinding = OptionRowBinding.bind(binding.optionsSection.root)

    override fun bindItem(
        viewItem: ProductDetailsViewItem,
        listener: ModifierListener,
        position: Int,
    ) {
        // The cast throws ClassCastException if any other item type is routed to this holder.
        val item = viewItem as CustomGroupingCategoryViewItem
        val data = CustomGroupingRowData(item, listener, position)
        bindHeader(data)
        bindGenericModifier(data)
        attachAddListener(data)
    }

    private fun bindHeader(data: CustomGroupingRowData) {
        headerBinding.bindHeader(data.item.category, true)
    }

    private fun bindGenericModifier(data: CustomGroupingRowData) {
        // The checkbox is always shown, the row counts as selected once the category has any
        // selected modifier, and the nested marker is allowed only when the category is not
        // single-choice.
        modifierBinding.bindModifier(
            GenericProductModifierData(
                title = getLabel(data.item),
                subTitle = getSelectedModifierText(data.item),
                cost = data.item.category.selectedCost,
                calories = data.item.category.selectedCalories,
                isSelected = data.item.category.selectedModifiers.isNotEmpty(),
                thumbnailUrl = getModifierImageUrl(data.item),
                showCheckbox = true,
                hasNested = !data.item.category.isSingleChoice(),
            ),
        )
    }

    private fun attachAddListener(data: CustomGroupingRowData) {
        // The lambda captures this bind's data, so a tap reports the item shown at bind time.
        modifierBinding.contentLayout.setClickableWithListener {
            notifyAdd(data.listener, data.item)
        }
    }

    private fun notifyAdd(listener: ModifierListener, item: CustomGroupingCategoryViewItem) {
        // A tap never changes the selection here; it only asks the listener to open the category's
        // nested view.
        listener.onOpenNestedRequest(OpenNestedCategoryRequest(item.category))
    }

    companion object Factory {
        fun create(parent: ViewGroup): CustomGroupingViewHolder {
            val binding = ContainerPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CustomGroupingViewHolder(binding)
        }
    }
}
