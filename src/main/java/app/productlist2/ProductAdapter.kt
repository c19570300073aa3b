/*
 * Feeds a list of products to a RecyclerView with one ProductViewHolder per row, and hands every
 * holder the same selection callback. setProducts replaces the whole list and redraws all rows.
 */
package app.productlist2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.Product

class ProductAdapter(
    private var products: List<Product>,
    private var onProductSelected: (Product) -> Unit
) : RecyclerView.Adapter<ProductViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductViewHolder = ProductViewHolder.create(parent, onProductSelected)

    fun setProducts(productCategories: List<Product>) {
        // The products are stored as a new list, so later changes to the caller's list do not
        // reach the adapter.
        products = productCategories.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

}
