/*
 * Drives a one-section basket list that shows either the current basket's products or one
 * placeholder row that leads to the menu. Every count, type and bind call reads the basket again
 * from the BasketManager singleton, so rows follow whichever basket is current when RecyclerView
 * asks.
 */
package app.basket

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ordering.BasketManager
import app.sections.SectionItem
import app.sections.SectionedAdapter
import app.ui.adapter.BasketItemViewHolder
import app.ui.adapter.MenuViewHolder
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

class BasketAdapter(
    private var activity: Activity,
    private val basketViewListener: BasketViewListener,
    private val navigateToMenuCallback: () -> Unit) : SectionedAdapter() {

    private enum class ViewType {
        PRODUCT_TYPE,
        NO_PRODUCTS
    }

    override fun getSectionTotal() = 1

    override fun getItemType(item: SectionItem): Int {
        // The type is chosen for the whole list, not per item: every row is PRODUCT_TYPE while the
        // basket has products, and NO_PRODUCTS otherwise.
        return when (getProducts().isNotEmpty()) {
            true -> ViewType.PRODUCT_TYPE
            false -> ViewType.NO_PRODUCTS
        }.ordinal
    }

    override fun getSectionViewType(section: Int): Int = TYPE_UNKNOWN

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any other id, including PRODUCT_TYPE's ordinal 0, gets a basket item holder.
            ViewType.NO_PRODUCTS.ordinal -> MenuViewHolder.create(parent, navigateToMenuCallback)
            else -> BasketItemViewHolder.create(parent)
        }
    }

    override fun bindFooter(holder: RecyclerView.ViewHolder, section: Int) {
//       No Op
    }

    /**
     * The count is forced to at least 1 so an empty basket still gets a placeholder row: 0
     * products give 1 row, and 3 products give 3 rows.
     */
    override fun getSectionItemCount(section: Int): Int = getProducts().size.coerceAtLeast(1)

    override fun bindItem(holder: RecyclerView.ViewHolder, indexPath: SectionItem) {
        // Only basket rows look up a product by itemPosition; the menu placeholder is set up at
        // creation.
        when (holder) {
            is BasketItemViewHolder -> {
                val product = getProducts()[indexPath.itemPosition]
                holder.bind(product, basketViewListener)
            }
        }
    }

    /**
     * With no current basket, the list is empty.
     */
    fun getProducts(): List<BasketProduct> {
        val basket = BasketManager.getInstance().currentBasket()
        return basket?.products ?: emptyList()
    }
}
