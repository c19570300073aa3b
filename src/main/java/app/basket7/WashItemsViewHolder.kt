/*
 * Holds a nested RecyclerView that lays out modifier options in a three-column vertical staggered
 * grid and passes new data to its WashModifierAdapter.
 */
package app.basket7

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding2.RecyclerContainerBinding

class WashItemsViewHolder(
    private val binding: RecyclerContainerBinding,
    private val listener: ProductSelectedListener
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.itemsRecycler.adapter = WashModifierAdapter(listener)
        binding.itemsRecycler.layoutManager =
            StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
    }

    /**
     * The cast relies on the adapter set in init.
     */
    fun setWashItems(washItems: MutableList<WashPDPModel>) {
        (binding.itemsRecycler.adapter as WashModifierAdapter).setItems(washItems)
    }
}
