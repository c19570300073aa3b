/*
 * Renders one modifier option inside its category and turns taps into either a selection change or
 * a request to open that modifier's nested categories. bindItem works out which nested categories
 * to list and whether the modifier is selected. It then passes the name, the selected nested
 * names, quantity-scaled cost and calories, and the enabled state to the shared option-row binder.
 * The tap handler re-reads selection at click time and picks one of four outcomes.
 */
package app.modifiers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.OptionRowBinding
import app.ui.setClickableWithListener
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.utils.getSelectedModifierNames
import com.seltatix.apps.stock.utils.hasMetaData
import com.seltatix.apps.stock.utils.isMaxSelected
import com.seltatix.apps.stock.utils.isRequired
import com.seltatix.apps.stock.utils.isSingleChoice
import com.seltatix.apps.stock.views.order.product.modifiers.GenericModifierViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListener
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem
import app.menu.modifiers.CategoryFilter
import app.menu.modifiers.ModifierAction
import app.menu.modifiers.ModifierEvent
import app.menu.modifiers.OpenNestedModifierRequest

/*
 * Renders a single modifier option of a category.
 * Handles selection logic and forwards nested opens to the listener.
 */
private data class GenericModifierRowData(
    val item: GenericModifierViewItem,
    val listener: ModifierListener,
    val position: Int,
    val nestedCategories: List<ProductModifierCategory>,
)

open class GenericModifierViewHolder private constructor(
    private val binding: OptionRowBinding,
) : ProductDetailsViewHolder(binding.root) {

    private val context: Context by lazy { binding.root.context }

    override fun bindItem(viewItem: ProductDetailsViewItem, listener: ModifierListener, position: Int) {
        val item = viewItem as GenericModifierViewItem
        val nestedCategories = resolveNestedCategories(item)
        val isSelected = item.category.isSelected(item.modifier)
        val data =
            GenericModifierRowData(item, listener, position, nestedCategories)
        // Single-choice categories get a radio button and no nested marker. A row is disabled only
        // when its category has reached its maximum and this modifier is not one of the selected
        // ones, so a selected row can still be tapped.
        binding.bindModifier(
            GenericProductModifierData(
                title = item.modifier.name,
                subTitle = joinStrings(nestedCategories),
                cost = getCost(item),
                calories = getCalories(item),
                isSelected = isSelected,
                thumbnailUrl = getModifierImageUrl(item.modifier),
                showCheckbox = !item.category.isSingleChoice(),
                hasNested = !item.category.isSingleChoice(),
                enabled = !item.category.isMaxSelected() || isSelected,
                discount = item.extraInfo.discount,
            ),
        )
        binding.contentLayout.setClickableWithListener {
            handleSelection(data)
        }
    }

    /**
     * With showOnlyRenderChildren set, only nested categories carrying the CategoryFilter kind
     * metadata key are kept; a null category list gives an empty list either way.
     */
    private fun resolveNestedCategories(item: GenericModifierViewItem): List<ProductModifierCategory> =
        if (item.extraInfo.showOnlyRenderChildren)
            item.modifier.modifierCategories
                ?.filter { it.hasMetaData(CategoryFilter.CategoryKinds.filterKey) }
                .orEmpty()
        else
            item.modifier.modifierCategories.orEmpty()


    private fun handleSelection(data: GenericModifierRowData) {
        // Read at tap time, so a selection change made since binding is taken into account.
        val isSelected = data.item.category.isSelected(data.item.modifier)
        val isRequired = data.item.category.isRequired()
        val openNested = {
            notifyEdit(data.listener, data.item)
        }
        when {
            // The first matching branch wins. An unselected modifier with nested categories opens
            // them instead of being selected. A selected one in a required category with nested
            // categories also opens them, so it is never deselected from here. Any other selected
            // one is deselected, and an unselected one without nested categories is selected.
            !isSelected && data.nestedCategories.isNotEmpty() -> openNested()
            isSelected && isRequired && data.nestedCategories.isNotEmpty() -> openNested()
            isSelected -> data.listener.onChanges(
                ModifierEvent.ModifierChange(data.item.category, data.item.modifier, ModifierAction.ModifierDeselect)
            )

            else -> data.listener.onChanges(
                ModifierEvent.ModifierChange(data.item.category, data.item.modifier, ModifierAction.ModifierSelect)
            )
        }
    }

    private fun notifyEdit(listener: ModifierListener, item: GenericModifierViewItem) {
        listener.onOpenNestedRequest(OpenNestedModifierRequest(item.category, item.modifier))
    }

    /**
     * Becomes the row subtitle: the selected modifier names from all nested categories, one per
     * line.
     */
    private fun joinStrings(categories: List<ProductModifierCategory>): String =
        categories.getSelectedModifierNames().joinToString("\n")

    private fun getModifierImageUrl(modifier: ProductModifier): String {
        // Gives an empty string when no metadata entry has the modifier-image key, and bindImage
        // then hides the thumbnail.
        return modifier.metaDataList.find { it.key == "modifier-image" }.let {
            it?.value ?: ""
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): GenericModifierViewHolder {
            val binding = OptionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GenericModifierViewHolder(binding)
        }
    }
}
