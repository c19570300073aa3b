/*
 * Adapts a list of Product items for a RecyclerView. setProducts replaces the list and redraws
 * every row, and each bound row sends taps to the click callback with its product and position.
 */
package app.products.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.Product

class ProductListAdapter(
    private var products: List<Product> = emptyList(),
    private val onProductClick: (Product, Int) -> Unit
) : RecyclerView.Adapter<ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder.create(parent, onProductClick)

    fun setProducts(products: List<Product>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        this.products = ArrayList(products)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        holder.bind(product, position)
    }
}
