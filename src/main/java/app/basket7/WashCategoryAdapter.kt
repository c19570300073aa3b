/*
 * Outer adapter with a single row that hosts the wash options grid. setItems replaces the stored
 * list, and notifyDataSetChanged rebinds that row, which passes the list on to
 * WashItemsViewHolder.
 */
package app.basket7

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RecyclerContainerBinding

class WashCategoryAdapter(private val listener: ProductSelectedListener) :
    RecyclerView.Adapter<WashItemsViewHolder>() {

    private val items = mutableListOf<WashPDPModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WashItemsViewHolder {
        val binding =
            RecyclerContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WashItemsViewHolder(binding, listener)
    }

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: WashItemsViewHolder, position: Int) {
        // The same list instance is passed down; the inner adapter copies it when it stores it.
        holder.setWashItems(items)
    }

    fun setItems(data: List<WashPDPModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
