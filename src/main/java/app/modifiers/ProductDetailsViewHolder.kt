/*
 * Common base for modifier-list rows, where callers use bind and each subclass overrides bindItem
 * to fill its views.
 */
package app.modifiers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListener
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem

/**
 * Base holder for rows inside the product modifier list.
 */
abstract class ProductDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * By default nothing happens, so a subclass that shows no data need not override it.
     */
    open fun bindItem(
        viewItem: ProductDetailsViewItem,
        listener: ModifierListener,
        groupPosition: Int
    ) {
    }

    fun bind(
        viewItem: ProductDetailsViewItem,
        listener: ModifierListener,
        groupPosition: Int
    ) {
        // Forwards all three arguments unchanged to the subclass hook.
        bindItem(viewItem, listener, groupPosition)
    }
}
