/*
 * Shows a list of fuel prices in a RecyclerView. submitItems stores a copy of the list and redraws
 * every row. Each FuelViewHolder fills a header, with the octane rating when it is positive, a
 * regular price, and a member price. When the member price differs from the regular price, the
 * regular price is struck through and the member price is shown.
 */
package com.seltatix.apps.stock.views.store.detail

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attrs.ViewAnimUtils.animateVisibility
import resources.StringIds
import app.ui.binding2.GuidelineTextBinding2

class FuelListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: MutableList<FuelViewItem> = mutableListOf()

    fun submitItems(dataItems: List<FuelViewItem>) {
        // Copying keeps later changes to the caller's list from reaching the adapter;
        // notifyDataSetChanged then rebinds every row with no diffing.
        items = ArrayList(dataItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder always returns a FuelViewHolder, whatever the
     * viewType.
     */
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (viewHolder as FuelViewHolder).
        bind(
            items[position]
        )
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return FuelViewHolder.create(
            viewGroup
        )
    }

    data class FuelViewItem(
        val description: String,
        val octaneRating: Int,
        val price: Double,
        val discountPrice: Double
    )

    class FuelViewHolder(private val binding: GuidelineTextBinding2) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(item: FuelViewItem) {
            val views = binding
            // Octane 0 or below uses the description-only header. For example, octane 87 formats
            // both the description and 87, while octane 0 formats the description alone.
            if (item.octaneRating > 0) {
                views.headerText.text = String.format(
                    views.root.context
                        .getString(StringIds.fuelHeaderWithOctane),
                    item.description,
                    item.octaneRating
                )
            } else {
                views.headerText.text = String.format(
                    views.root.context
                        .getString(StringIds.fuelHeader),
                    item.description
                )
            }
            views.unitText.text = String.format(
                views.root.context.getString(StringIds.fuelPrice),
                item.price
            )
            // Exact Double equality: with price 3.49 and discountPrice 3.49 the member line is
            // hidden. With discountPrice 3.29, 3.49 is struck through and 3.29 is shown.
            if (item.discountPrice == item.price) {
                // The flag must be cleared explicitly, because a recycled holder may still carry
                // the strike-through from an earlier item.
                views.unitText.paintFlags =
                    views.unitText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                animateVisibility(
                    views.valueText,
                    false
                )
            } else {
                views.unitText.paintFlags =
                    views.unitText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                animateVisibility(
                    views.valueText,
                    true
                )
            }
            // Set even while hidden, so the text is already current when the view becomes visible.
            views.valueText.text = String.format(
                views.root.context.getString(StringIds.fuelMemberPrice),
                item.discountPrice
            )
        }
        companion object {
            fun create(
                parent: ViewGroup
            ): FuelViewHolder {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val item = GuidelineTextBinding2.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return FuelViewHolder(
                    item
                )
            }
        }
    }
}
