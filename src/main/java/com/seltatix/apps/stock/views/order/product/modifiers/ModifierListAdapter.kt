/*
 * Feeds a RecyclerView from a flat list of ProductDetailsViewItem entries. An item's view type is
 * its index among the sealed subclasses, and onCreateViewHolder maps that index back to a class to
 * pick the holder. Binding hands the item, the listener and the position to the holder's bind.
 * submitViewItems replaces the whole list and refreshes everything.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.modifiers.CustomGroupingViewHolder
import app.modifiers.GenericModifierViewHolder
import app.modifiers.ModifierCategoryHeaderViewHolder
import app.modifiers.PlaceholderViewHolder
import app.modifiers.ProductDetailsViewHolder

class ModifierListAdapter(
    var modifierListener: ModifierListener = ModifierListener.NoOpModifierListener
) : RecyclerView.Adapter<ProductDetailsViewHolder>() {

    var viewItems: List<ProductDetailsViewItem> = listOf()
        private set

    override fun getItemViewType(i: Int): Int = viewItems[i].getViewType()
    override fun getItemCount(): Int = viewItems.size

    /**
     * A holder given an item of the wrong subclass throws ClassCastException. It is rethrown as
     * IllegalStateException naming the item, the holder and the position, with the original kept
     * as its cause.
     */
    fun bindViewHolderItem(viewHolder: ProductDetailsViewHolder, i: Int) {
        try {
            viewHolder.bind(viewItems[i], modifierListener, i)
        } catch (e: ClassCastException) {
            // Add helpful text when there is a mismatch
            val helpfulMessage = "Can not cast ${viewItems[i]} to $viewHolder's item at position $i"
            throw IllegalStateException(helpfulMessage, e)
        }
    }

    override fun onBindViewHolder(holder: ProductDetailsViewHolder, position: Int) {
        bindViewHolderItem(holder, position)
    }

    /**
     * Here i is a view type, not a position. A subclass index with no case below fails through
     * error.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ProductDetailsViewHolder {
        return when (ProductDetailsViewItem.getSubclass(i)) {
            CustomGroupingCategoryViewItem::class -> CustomGroupingViewHolder.create(parent)
            ModifierCategoryHeaderViewItem::class -> ModifierCategoryHeaderViewHolder.create(parent)
            GenericModifierViewItem::class -> GenericModifierViewHolder.create(parent)
            SpaceBetweenModifierAndCategoryViewItem::class -> PlaceholderViewHolder.create(parent)

            else -> error("Unknown viewType($i) for class: ${ProductDetailsViewItem.getSubclass(i)}")
        }
    }

    fun submitViewItems(viewItem: List<ProductDetailsViewItem>) {
        // The copy keeps later changes to the caller's list from reaching the adapter until the
        // next submit.
        viewItems = ArrayList(viewItem)
        notifyDataSetChanged()
    }
}
