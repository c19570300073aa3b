/*
 * Adapter for a single price row that keeps the current price and rebinds it whenever setPrice is
 * called.
 */
package app.modifiers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ProductPriceAdapter : RecyclerView.Adapter<ProductPriceViewHolder>() {
    private var price: Double = 0.0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductPriceViewHolder {
        return ProductPriceViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ProductPriceViewHolder, position: Int) {
        holder.bindPrice(price)
    }

    fun setPrice(p: Double) {
        price = p
        // Every item is reported as changed, so the single row redraws with the new value.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, even before any price is set, when it shows 0.0.
        return 1
    }
}
