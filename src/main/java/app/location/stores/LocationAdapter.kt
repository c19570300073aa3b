/*
 * Lists amenity names as text rows and passes the tapped row's AmenityViewItem to an
 * ItemClickListener. setItems copies the given list and redraws every row. Each bind sets the text
 * and a new click listener that captures that row's item, so a recycled view always reports its
 * current item.
 */
package app.location.stores

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearTextImageBinding
import app.location.model.AmenityViewItem

internal class LocationAdapter(private val listener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<AmenityViewItem> = mutableListOf()

    fun setItems(dataItems: List<AmenityViewItem>) {
        // Because the list is copied, later edits to the caller's list do not reach the adapter
        // until setItems is called again.
        items = dataItems.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LocationViewHolder).bind(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LocationViewHolder.create(parent)
    }

    internal class LocationViewHolder(private val binding: LinearTextImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AmenityViewItem, listener: ItemClickListener) = binding.run {
            textView.text = item.name
            root.setOnClickListener { v -> listener.onItemClick(item) }
        }

        companion object {
            fun create(parent: ViewGroup): LocationViewHolder {
                return LocationViewHolder(LinearTextImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }
}
