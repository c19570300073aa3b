/*
 * Feeds a one-row RecyclerView with a ProductSummaryData, passing the view model and the two
 * display flags to each bind. The flags are fixed at construction, so changing them needs a new
 * adapter.
 */
package app.order.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.stock.views.order.product.ProductDetailsViewModel

/**
 * Single-item adapter showing a product summary; setting a different summary rebinds the item.
 */
class ProductSummaryAdapter(
    private val viewModel: ProductDetailsViewModel,
    initialSummaryData: ProductSummaryData,
    private val showCosts: Boolean = true,
    private val showLabel: Boolean = true,
) : RecyclerView.Adapter<SummaryViewHolder>() {

    private var summary: ProductSummaryData = initialSummaryData

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        holder.bind(summary, viewModel, showLabel, showCosts)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder =
        SummaryViewHolder.create(parent)


    /**
     * Equality of the data class covers every field, including the modifier list, so an equal
     * value leaves the row untouched.
     */
    fun setSummary(value: ProductSummaryData) {
        val prev = summary
        summary = value
        if (prev != value) {
            notifyItemChanged(0)
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

}
