/*
 * Shows reward filters as a tappable list, where each row has a label and an item count and
 * forwards taps to the listener given at construction. setFilters copies the supplied list and
 * redraws every row. Each bind then sets the label, count visibility, text color and selected
 * state from a single FilterItem.
 */
package com.seltatix.apps.stock.views.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TwoTextBinding
import app.rewards.FilterItem
import app.resources2.ResourceIds2
import app.res.ColorIds
import app.attrs.ViewAnimUtils

class RewardFilterAdapter(private val listener: OnFilterClickListener) :
    RecyclerView.Adapter<RewardFilterAdapter.FilterViewHolder>() {

    private var filters = mutableListOf<FilterItem>()

    interface OnFilterClickListener {
        fun onFilterClicked(filter: FilterItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding =
            TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(filters[position], listener)
    }

    override fun getItemCount(): Int = filters.size

    /**
     * Copying the list keeps later changes to the caller's list out of the adapter, and
     * notifyDataSetChanged rebinds every row because no diff is computed.
     */
    fun setFilters(filters: List<FilterItem>) {
        this.filters = filters.toMutableList()
        notifyDataSetChanged()
    }

    class FilterViewHolder(private val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: FilterItem, listener: OnFilterClickListener) {
            // The ids "available" and "all" get localized strings, and any other id shows its own
            // label.
            binding.firstText.text = when {
                data.id == "available" -> itemView.context.getString(ResourceIds2.rewards_filter_not_activated)
                data.id == "all" -> itemView.context.getString(ResourceIds2.rewards_filter_all)
                else -> data.label
            }
            binding.secondText.text = data.itemCount.toString()
            // True only for the "available" row with a count above zero, so itemCount 3 on "all"
            // or 0 on "available" gives false.
            ViewAnimUtils.animateVisibility(binding.secondText, data.id == "available" && data.itemCount > 0)

            // Selection is shown by both the orange text here and the root's selected state below.
            val textColorRes = if (data.isSelected) ColorIds.orange else ColorIds.white
            binding.firstText.setTextColor(ContextCompat.getColor(itemView.context, textColorRes))


            binding.root.isSelected = data.isSelected
            binding.root.setOnClickListener { listener.onFilterClicked(data) }
        }
    }
}
