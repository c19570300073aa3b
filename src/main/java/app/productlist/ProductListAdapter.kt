/*
 * Lists DeliveryDetails as two-line rows, with the street line as subtitle and the city line as
 * title, and passes a tapped entry to the listener. setItems replaces the whole list and redraws
 * every row. onBindViewHolder casts to ItemViewHolder because onCreateViewHolder only ever makes
 * that type.
 */
package app.productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delivery.formatCityLine
import app.delivery.formatStreetLine
import app.location2.DeliveryDetails
import app.ui.binding2.TextPairItemBinding

class ProductListAdapter(val listener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<DeliveryDetails> = emptyList()

    fun setItems(newData: List<DeliveryDetails>) {
        items = newData
        // There is no diffing, so every visible row is rebound on each update.
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(private val binding: TextPairItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

       private fun onItemClicked(adapter: ProductListAdapter, data: DeliveryDetails, view: View){
            adapter.listener.onItemClick(data)
        }

        fun bind(data: DeliveryDetails) {
            // Only the icon image takes taps. The click handler is set again on each bind, so a
            // recycled holder reports its current item.
            binding.iconImage.setOnClickListener { onItemClicked(this@ProductListAdapter, data, it) }
            binding.subtitleText.text = data.formatStreetLine()
            binding.titleText.text = data.formatCityLine()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = TextPairItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ItemViewHolder, position)
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        // The position must fall within the current items list.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    interface OnItemClickListener {
        fun onItemClick(item: DeliveryDetails)
    }
}
