/*
 * Shows basket products in a RecyclerView, with one BasketProductView built in code for each row.
 * submitProducts swaps in a copy of the whole list and redraws every row, because no per-item
 * diffing is done.
 */
package app.basket3

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

class BasketProductAdapter : RecyclerView.Adapter<BasketProductAdapter.ProductViewHolder>() {
    private var items = mutableListOf<BasketProduct>()

    fun submitProducts(newProducts: List<BasketProduct>) {
        // Copying keeps later changes to the caller's list from reaching the adapter without a
        // notify call.
        items = newProducts.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val context = parent.context
        val productView = BasketProductView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ProductViewHolder(productView)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.productView.setProduct(items[position])
    }

    inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This cast holds because onCreateViewHolder only ever creates BasketProductView rows.
         */
        val productView: BasketProductView = view as BasketProductView
    }
}
