/*
 * Supplies the single product header row, bound from a ProductInfoData held in the adapter.
 * setSummary swaps that data and rebinds position 0 only when the new value differs, so repeated
 * identical updates cause no redraw.
 */
package app.order.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ProductHeaderBinding as ProfileHeaderBinding

class ProductHeaderAdapter(
    initialSummaryData: ProductInfoData,
) : RecyclerView.Adapter<ProductHeaderViewHolder>() {

    private var summary: ProductInfoData = initialSummaryData

    override fun onBindViewHolder(holder: ProductHeaderViewHolder, position: Int) {
        holder.bind(summary)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHeaderViewHolder {
        val binding = ProfileHeaderBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)

        return ProductHeaderViewHolder(binding)
    }

    fun setSummary(value: ProductInfoData) {
        val prev = summary
        summary = value
        // Data-class equality compares product, calories and cost, so a change in any of them
        // triggers the rebind.
        if (prev != value) {
            notifyItemChanged(0)
        }

    }

    override fun getItemCount(): Int {
        return 1
    }

}
