/*
 * Draws one challenge card. setData fills the text, the divider tint and the icon, then sizes a
 * grid with one column per step and passes the counts and colors to a nested adapter that tints
 * each step image. The adapter is attached to the grid only in onAttachedToWindow, while setData
 * may run before that; the adapter keeps the state it was given and draws it once attached.
 */
package app.rewards

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageBinding
import app.ui.binding2.ProductListBinding
import com.squareup.picasso.Picasso

internal open class ChallengeCardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ProductListBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter = ProgressStepAdapter()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.recyclerView.adapter = adapter
    }

    fun setData(data: ChallengeCardData) {
        binding.subtitle.text = data.name
        binding.title.text = data.description
        binding.divider.backgroundTintList = ColorStateList.valueOf(data.progressColor)

        // An empty icon cancels any pending load, so a recycled card doesn't later receive the
        // previous item's image.
        if (data.icon.isNotEmpty()) {
            Picasso.get().load(data.icon).into(binding.image)
        } else {
            Picasso.get().cancelRequest(binding.image)
            binding.image.setImageDrawable(null)
        }

        // Puts all steps in one row of data.steps columns; a steps value of zero or less makes
        // GridLayoutManager throw.
        binding.recyclerView.layoutManager = GridLayoutManager(context, data.steps)
        // progressColor colors the filled steps and color colors the rest.
        adapter.update(data.steps, data.progress, data.progressColor, data.color)
    }

    class ProgressStepAdapter : RecyclerView.Adapter<ProgressStepViewHolder>() {

        private var count = 0
        private var threshold = 0
        private var activeColor = 0
        private var inactiveColor = 0

        fun update(newCount: Int, newThreshold: Int, newActiveColor: Int, newInactiveColor: Int) {
            count = newCount
            threshold = newThreshold
            activeColor = newActiveColor
            inactiveColor = newInactiveColor
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressStepViewHolder {
            val binding = ImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProgressStepViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ProgressStepViewHolder, position: Int) {
            // Positions below threshold are filled: with 5 steps and progress 3, positions 0 to 2
            // get the active color and 3 to 4 the inactive one.
            holder.setColor(if (position < threshold) activeColor else inactiveColor)
        }

        override fun getItemCount(): Int = count
    }

    class ProgressStepViewHolder(
        private val binding: ImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setColor(color: Int) {
            // SRC_IN replaces the image's colors with the given color while keeping its alpha
            // shape.
            binding.root.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}
