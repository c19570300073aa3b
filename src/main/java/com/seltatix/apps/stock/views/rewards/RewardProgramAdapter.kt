/*
 * Shows a fixed list of header pages in a RecyclerView, each built from the Lottie animation
 * layout. onBindViewHolder looks up the item at the position and passes it to the holder. The
 * holder sets the two texts, loads the animation resource and chooses whether it repeats. It
 * starts playback only on the next layout pass, through a one-shot listener that it keeps in a
 * field.
 */
package com.seltatix.apps.stock.views.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LottieAnimationBinding

class RewardProgramAdapter(private val headerData: List<RewardProgramHeaderData>) :
    RecyclerView.Adapter<RewardProgramAdapter.RewardProgramViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardProgramViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LottieAnimationBinding.inflate(inflater, parent, false)
        return RewardProgramViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RewardProgramViewHolder, position: Int) {
        // The position comes from getItemCount, so it always lies within headerData.
        val item = headerData[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = headerData.size


    data class RewardProgramHeaderData(
        val title: String,
        val body: String,
        val animation_file: Int,
        val loop: Boolean
    )

    class RewardProgramViewHolder(
        private val binding: LottieAnimationBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the layout listener that has not fired yet for the latest bind. It is null once
         * that listener has fired.
         */
        private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

        fun bind(item: RewardProgramHeaderData) {
            binding.subtitleText.text = item.title
            binding.titleText.text = item.body
            binding.animation.setAnimation(item.animation_file)
            // When loop is true the count is -1, the endless-repeat value for animator repeat
            // counts. When it is false the count is 0, which plays the animation once.
            binding.animation.repeatCount = if (item.loop) -1 else 0

            // Runs on the next global layout pass of this view tree, then unregisters itself.
            layoutListener?.let { binding.animation.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            // Removing any earlier listener first keeps a reused holder from having two pending
            // listeners that would each start playback.
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.animation.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    layoutListener = null
                    binding.animation.playAnimation()
                }
            }
            layoutListener = listener
            binding.animation.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }
}
