/*
 * Lists description strings, one per row, in the subtitle view of each title-subtitle row.
 * setItems copies the given list and redraws everything. onBindViewHolder reads the string at the
 * row's position and hands it to the holder.
 */
package app.wash.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TitleSubtitleBinding

class WashFeaturesDescriptionAdapter : RecyclerView.Adapter<WashFeaturesDescriptionAdapter.WashFeatureViewHolder>() {
    private var items: MutableList<String> = mutableListOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WashFeatureViewHolder = TitleSubtitleBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)
        .let { binding -> WashFeatureViewHolder(binding) }

    override fun onBindViewHolder(holder: WashFeatureViewHolder, position: Int) =
        with(items.elementAt(position)) {
            holder.bindDescription(this)
        }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<String>) {
        // Copies into a new list, so later changes to the caller's list do not reach the adapter.
        items = data.toMutableList()
        // No diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }

    class WashFeatureViewHolder(private val binding: TitleSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindDescription(description: String) = with(binding) {
            // Only the subtitle is set; the title view keeps whatever the layout gives it.
            textSubtitle.text = description
        }
    }
}
