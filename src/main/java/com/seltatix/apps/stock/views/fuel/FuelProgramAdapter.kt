/*
 * Supplies the pages of a swipeable pager, one per FuelProgramHeaderData entry, each showing a
 * title, body text and image. The holder works out from the page's position which navigation
 * controls to show. It forwards each control's click to the FuelCallbacks listener, which the
 * fragment implements by moving the pager or leaving the screen.
 */
package com.seltatix.apps.stock.views.fuel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import app.ui.binding2.ActionRowBinding3
import extensions.setVisible
import app.fuel.FuelCallbacks

class FuelProgramAdapter(
    private val headerData: List<FuelProgramHeaderData>,
    private val listener: FuelCallbacks
) : RecyclerView.Adapter<FuelProgramAdapter.FuelProgramViewHolder>() {

    data class FuelProgramHeaderData(val title: String, val body: String, val image_res: Int)

    class FuelProgramViewHolder(private val binding: ActionRowBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * With three pages, page 0 shows secondImage and firstButton and hides firstImage and
         * secondButton, while page 2 shows firstImage and secondButton and hides the other two. A
         * single page is both first and last, so only secondButton shows.
         */
        fun bind(data: FuelProgramHeaderData, isFirst: Boolean, isLast: Boolean, listener: FuelCallbacks) {
            binding.secondText.text = data.title
            binding.firstText.text = data.body
            Picasso.get().load(data.image_res).into(binding.iconImage)

            binding.secondButton.setVisible(isLast)
            binding.firstButton.setVisible(!isLast)
            binding.secondImage.setVisible(!isLast)
            binding.firstImage.setVisible(!isFirst)

            // Listeners are set again on every bind, replacing those left from the page this
            // recycled holder showed before.
            binding.firstImage.setOnClickListener { onPreviousClicked(listener) }
            binding.secondImage.setOnClickListener { onNextClicked(listener) }
            binding.firstButton.setOnClickListener { onNextButtonClicked(listener) }
            binding.secondButton.setOnClickListener { onDoneClicked(listener) }
        }

        private fun onPreviousClicked(listener: FuelCallbacks) {
            listener.onDataLoaded()
        }

        private fun onNextClicked(listener: FuelCallbacks) {
            listener.onError()
        }

        private fun onNextButtonClicked(listener: FuelCallbacks) {
            listener.onError()
        }

        private fun onDoneClicked(listener: FuelCallbacks) {
            listener.onRetry()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FuelProgramViewHolder {
        val v = ActionRowBinding3.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // ViewPager2 pages must fill the pager; the row layout wraps its height.
        v.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return FuelProgramViewHolder(v)
    }

    override fun getItemCount(): Int = headerData.size

    override fun onBindViewHolder(holder: FuelProgramViewHolder, position: Int) {
        // Both end flags are derived here from the list size, so the holder needs no knowledge of
        // the list and the done button always lands on the final entry.
        holder.bind(headerData[position], position == 0, position == headerData.size - 1, listener)
    }
}
