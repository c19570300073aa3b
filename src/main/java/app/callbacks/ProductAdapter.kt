/*
 * Shows products as data-bound grid rows whose width is derived from the current activity's screen
 * width. setProducts stores a copy of the list and the click listener, then redraws every row.
 * onBindViewHolder passes each row its item, its position and that listener. A tap on the row root
 * reaches the listener's onItemClicked.
 */
package app.callbacks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attrs.AccessibilityUtils
import app.location2.ProductItem
import app.resources2.ResourceIds2
import app.ui.binding2.DataRowBinding
import app.ui.util.DimensionUtils
import com.seltatix.apps.stock.DrabeLioApplication

class ProductAdapter(private val context: Context) :
    RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    private var products: List<ProductItem> = ArrayList()
    private var itemClickListener: InboxItemListener? = null

    fun bindItem(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position], position, itemClickListener)
    }

    private fun computeItemWidth(): Int {
        val activity = DrabeLioApplication.getCurrentActivity()
        // Example: if the screen is 1080 px wide and the 35 adjustment comes to 105 px, then 975 /
        // 1.1 = 886.36, which truncates to 886 and is halved by integer division to 443 px.
        val width =
            DimensionUtils.getScreenSize(activity).x - DimensionUtils.dpToPx(ITEM_GRID_WIDTH_ADJUST)
        return (width / ITEM_GRID_WIDTH_FACTOR).toInt() / ITEM_GRID_ITEMS_DIVISOR
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            DataRowBinding
                .inflate(layoutInflater, parent, false)
        // The width is fixed when a row is created, so a change in screen size only affects rows
        // created afterwards.
        binding.root
            .layoutParams.width = computeItemWidth()
        return ProductViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        bindItem(holder, position)
    }

    // Trigger an UI update when we have new products to show
    fun setProducts(
        products: List<ProductItem>,
        listener: InboxItemListener
    ) {
        // Because the list is copied, later changes to the caller's list are not seen until
        // setProducts is called again.
        this.products = ArrayList<ProductItem>(products)
        this.itemClickListener = listener
        notifyDataSetChanged()
    }


    /**
     * Provide a reference to the views for each data item
     */
    class ProductViewHolder(private val binding: DataRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            productItem: ProductItem,
            position: Int,
            listener: InboxItemListener?
        ) {
            binding.setItem(productItem)
            binding.setPresenter(listener)
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings()
            // The position is captured at bind time and reported as it was on click.
            binding.root.setOnClickListener { view: View? ->
                notifyItemClick(listener, productItem, position, view)
            }

            AccessibilityUtils.setContentDescriptionFormatted(
                itemView.context,
                itemView,
                ResourceIds2.product_content_description,
                productItem.name
            )
        }

        private fun notifyItemClick(
            listener: InboxItemListener?,
            productItem: ProductItem,
            position: Int, view: View?
        ) {
            // With no listener set, clicks are ignored.
            if (listener != null) {
                listener.onItemClicked(productItem, position)
            }
        }
    }

    private companion object {
        const val ITEM_GRID_WIDTH_FACTOR: Double = 1.1
        const val ITEM_GRID_WIDTH_ADJUST: Int = 35
        const val ITEM_GRID_ITEMS_DIVISOR: Int = 2
    }
}
