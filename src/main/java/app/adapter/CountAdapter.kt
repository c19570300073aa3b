/*
 * Shows a list of integers in a RecyclerView, one title layout per value filled by
 * CountViewHolder; submitItems replaces the whole backing list and forces a full redraw of every
 * row.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TitleBinding

class CountAdapter : RecyclerView.Adapter<CountViewHolder>() {
    private var items: MutableList<Int> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountViewHolder {
        val binding = TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountViewHolder, position: Int) {
        holder.bindCount(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun submitItems(data: List<Int>) {
        // toMutableList builds a new list, so later changes to the list the caller passed in do
        // not reach the adapter.
        items = data.toMutableList()
        notifyDataSetChanged()
    }
}
