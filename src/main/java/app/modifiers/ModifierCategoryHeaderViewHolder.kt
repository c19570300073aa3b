/*
 * Recycler row that shows a modifier category's header by passing its category to the shared
 * header binder, always with the selection hint enabled.
 */
package app.modifiers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierCategoryHeaderViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListener
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem
import app.ui.binding2.DualLabelBinding

/**
 * Shows the header row of a modifier category.
 */
class ModifierCategoryHeaderViewHolder private constructor(
    private val binding: DualLabelBinding
) : ProductDetailsViewHolder(binding.root) {
    /**
     * The item must be a ModifierCategoryHeaderViewItem; any other type makes the cast throw.
     */
    override fun bindItem(viewItem: ProductDetailsViewItem, listener: ModifierListener, groupPosition: Int) {
        bindHeader(
            viewItem as ModifierCategoryHeaderViewItem,
            listener,
            groupPosition
        )
    }

    /**
     * The listener and groupPosition are accepted but not used here.
     */
    fun bindHeader(
        viewItem: ModifierCategoryHeaderViewItem,
        listener: ModifierListener,
        groupPosition: Int
    ) {
        binding.bindHeader(viewItem.category)
    }

    companion object {
        /**
         * The view is inflated without attaching it to the parent, because the RecyclerView adds
         * the row itself.
         */
        fun create(parent: ViewGroup): ModifierCategoryHeaderViewHolder {
            val binding = DualLabelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ModifierCategoryHeaderViewHolder(binding)
        }
    }

    private val context: Context by lazy { binding.root.context }
}
