/*
 * Shows a store's amenities as rows of icon and name, with an optional final row that offers to
 * show the rest. setItems replaces the list, sets the showAll mode and redraws every row. When
 * collapsed, getItemCount caps the rows at collapsedLimit and getItemViewType turns the last of
 * those slots into the show-more row. onCreateViewHolder and onBindViewHolder pick the holder by
 * that view type. The show-more row gets the number of hidden items and passes its clicks to the
 * listener.
 */
package app.location.model

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextItemBinding
import app.binding.TextItemBinding
import app.location.stores.StringIds
import app.res.DrawableIds
import app.res.StyleIds
import kotlin.math.min

internal class AmenityAdapter(private val listener: AmenityListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Counts the show-more slot, so at most collapsedLimit - 1 amenities appear while collapsed.
     */
    private val collapsedLimit = 6
    private var showAll: Boolean = false

    private var items: MutableList<AmenityViewItem> = mutableListOf()

    fun setItems(dataItems: List<AmenityViewItem>, showAll: Boolean = false) {
        items = dataItems.toMutableList()
        this.showAll = showAll
        notifyDataSetChanged()
    }

    /**
     * Example: with 10 items collapsed, this returns min(10, 6) = 6, so positions 0 to 4 are
     * amenities and position 5 is the show-more row.
     */
    override fun getItemCount() = if (showAll) items.size else min(items.size, collapsedLimit)

    // When collapsed, the last visible slot shows the "show more" item
    override fun getItemViewType(position: Int) = when {
        showAll -> 0
        // With fewer than collapsedLimit items, position 5 is never reached, so no show-more row
        // appears.
        position == collapsedLimit - 1 -> 1
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> AmenityViewHolder.AmenityFactory.create(parent)
            else -> ShowMoreViewHolder.ShowMoreFactory.create(parent)
        }

    /**
     * Dispatches on the holder's view type, so each cast matches the holder built in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when {
        holder.itemViewType == 0 -> (holder as AmenityViewHolder).bind(items[position])

        else -> (holder as ShowMoreViewHolder).bind(
            items.size - (collapsedLimit - 1),
            listener,
        )
    }

    internal class AmenityViewHolder(private val binding: ImageTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object AmenityFactory {
            fun create(parent: ViewGroup): AmenityViewHolder =
                ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { binding -> AmenityViewHolder(binding) }
        }

        fun bind(amenityViewItem: AmenityViewItem) {
            with(binding) {
                // Holders are recycled, so the icon is made visible again on every bind.
                imageView.isVisible = true

                when {
                    // Wash entries get their own text style and divider; the else branch resets
                    // both so a recycled row does not keep wash styling.
                    amenityViewItem.name == "Car Wash" || amenityViewItem.name == "Tunnel Wash" -> {
                        textView.setTextAppearance(StyleIds.styleRes04)
                        divider.setBackgroundResource(DrawableIds.drawableResExtra01)
                    }

                    else -> {
                        textView.setTextAppearance(StyleIds.styleRes01)
                        divider.background = null
                    }
                }

                imageView.setImageResource(amenityViewItem.icon)
                textView.text = amenityViewItem.name
            }
        }
    }

    internal class ShowMoreViewHolder(private val binding: TextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object ShowMoreFactory {
            fun create(parent: ViewGroup): ShowMoreViewHolder =
                TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { binding -> ShowMoreViewHolder(binding) }
        }

        fun bind(count: Int, listener: AmenityListener) {
            // The count is placed into the localized format string before underlining.
            val text = String.format(binding.root.context.getString(StringIds.showMoreCount), count)
            with(SpannableString(text)) {
                // The underline covers the whole string, from 0 to its length.
                setSpan(UnderlineSpan(), 0, length, 0)
                binding.text.text = this
            }

            // Sets a new click listener on each bind, replacing the one from any earlier bind.
            binding.text.setOnClickListener { view -> onShowMoreClicked(listener, view) }
        }

        private fun onShowMoreClicked(
            listener: AmenityListener,
            @Suppress("UNUSED_PARAMETER") view: View,
        ) {
            listener.onShowMore()
        }
    }
}
