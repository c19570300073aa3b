/*
 * Shows an order's products in a RecyclerView as one flat list, with available products first and
 * unavailable ones after them. The adapter holds the two lists and maps each adapter position onto
 * one of them, and updateProducts replaces both lists and redraws every row. ProductViewHolder
 * fills each SummaryBinding row with the name, the quantity, an optional choices line and an
 * optional price; unavailable rows show their name inside a formatted message.
 */
package app.order2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds2
import app.ui.binding2.SummaryBinding
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.apps.stock.DrabeLioApplication

class ProductListAdapter(
    private var products: List<OrderProduct> = emptyList(),
    private var unavailableProducts: List<OrderProduct> = emptyList(),
    private val showUnavailableDetails: Boolean = false
) : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {

    /**
     * Both lists are copied into new ArrayLists, so later changes to the caller's lists do not
     * reach the rows. Every row is then redrawn because no per-item diff is computed.
     */
    fun updateProducts(
        products: List<OrderProduct>,
        unavailableProducts: List<OrderProduct>
    ) {
        this.products = ArrayList(products)
        this.unavailableProducts = ArrayList(unavailableProducts)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = SummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    /**
     * The count covers both lists, so 3 available and 2 unavailable products give 5 rows.
     */
    override fun getItemCount(): Int = products.size + unavailableProducts.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Unavailable products are listed after the available ones.
        if (products.size <= position) {
            // With 3 available products, position 4 maps to unavailableProducts[1].
            holder.bindProduct(
                unavailableProducts[position - products.size],
                showUnavailableDetails,
                true
            )
        } else {
            // The same showUnavailableDetails flag is passed as showTotalCost for both kinds of
            // row, so it controls the price line everywhere.
            holder.bindProduct(products[position], showUnavailableDetails, false)
        }
    }

    class ProductViewHolder(private val binding: SummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindProduct(product: OrderProduct, showTotalCost: Boolean, isUnavailable: Boolean) {
            binding.subtitleText.text = if (isUnavailable)
                // For unavailable products, the name is formatted into the frag_cart_unavailable
                // template instead of being shown alone.
                String.format(itemView.context.getString(ResourceIds2.frag_cart_unavailable), product.name)
            else
                product.name

            binding.statusText.text =
                DrabeLioApplication.getContext().getString(ResourceIds2.frag_cart_qty, product.quantity)

            // Visibility is set on both branches because recycled views keep the visibility left
            // by their previous product.
            val choices: CharSequence = product.commaSeparatedChoicesAndInstructions()!!
            if (choices.length > 0) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = choices
            } else {
                binding.titleText.visibility = View.GONE
            }

            if (showTotalCost) {
                binding.amountText.visibility = View.VISIBLE
                binding.amountText.text =
                    itemView.context.getString(ResourceIds2.frag_cart_price, product.totalCost)
            } else {
                binding.amountText.visibility = View.GONE
            }
        }
    }
}
