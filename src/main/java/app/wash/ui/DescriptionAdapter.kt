/*
 * Shows a list of plain strings as numbered steps: each row gets its text, a title from the
 * stepNumber resource with a one-based number, and a divider on every row but the last.
 */
package app.wash.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds2
import app.ui.binding2.ConstraintBarrierBinding

class DescriptionAdapter : RecyclerView.Adapter<DescriptionAdapter.DescriptionViewHolder>() {

    private var descriptions: MutableList<String> = mutableListOf()

    /**
     * Copies the given list, so later changes to the caller's list reach the rows only when this
     * is called again.
     */
    fun setDescriptions(data: List<String>) {
        descriptions = data.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder =
        DescriptionViewHolder(
            ConstraintBarrierBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int = descriptions.size

    override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
        // With three items, rows 0, 1 and 2 get the step numbers 1, 2 and 3, and only row 2 hides
        // its divider.
        holder.bindDescription(
            descriptions[position],
            position,
            position != descriptions.size - 1
        )
    }

    class DescriptionViewHolder(private val binding: ConstraintBarrierBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindDescription(description: String, index: Int, hasDivider: Boolean) {
            binding.apply {
                subtitleText.text = description
                titleText.text = root.context.getString(ResourceIds2.stepNumber, index + 1)
                divider.isVisible = hasDivider
            }
        }
    }
}
