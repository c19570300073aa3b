/*
 * Shows a card for an empty recent-orders list that offers to start a new order. The description
 * and button are set once in init, and tapping the button runs the startNewOrder Runnable supplied
 * through the factory.
 */
package app.order.holders

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.ui.binding2.EmptyStateBinding
import com.seltatix.toolkit.views.EmptyStateView

class StartNewOrderViewHolder(
    private val binding: EmptyStateBinding,
    startNewOrder: Runnable
) : RecyclerView.ViewHolder(binding.root) {
    init {
        val resources: Resources = binding.getRoot().getResources()
        binding.emptyState.setDescription(resources.getString(R.string.no_recent_orders3))
        // The lambda holds on to startNewOrder for the holder's lifetime, so each tap runs that
        // same Runnable.
        binding.emptyState.setPrimaryCta(EmptyStateView.CtaData(resources.getString(R.string.start_new_order_cta3)) { action(startNewOrder) })
    }

    private fun action(runnable: Runnable) {
        // The Runnable runs synchronously on the thread that delivers the click.
        runnable.run()
    }

    companion object StartNewOrderViewHolderFactory {
        fun create(parent: ViewGroup, startNewOrder: Runnable): StartNewOrderViewHolder {
            val inflater = LayoutInflater.from(parent.getContext())
            // The layout is inflated without attaching it; the RecyclerView attaches the item
            // view.
            val binding = EmptyStateBinding.inflate(inflater, parent, false)
            return StartNewOrderViewHolder(binding, startNewOrder)
        }
    }
}
