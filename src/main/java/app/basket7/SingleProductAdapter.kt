/*
 * Adapter that always shows exactly one row, holding the given product and bound through
 * ProductViewHolder.
 */
package app.basket7

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.IconTextItemBinding
import com.seltatix.DrabeLioCoreSDK.Models.Product

class SingleProductAdapter(private val product: Product, private val listener: ActionListener) :
    RecyclerView.Adapter<ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = IconTextItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The tap handler is set once for each created holder, on the title text only, and calls
        // the action listener without any row data.
        binding.titleText.setOnClickListener { listener.onAction() }
        return ProductViewHolder(binding)
    }

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(product)
    }
}
