/*
 * Writes one integer into a row's title text, swapping the value -1 for a placeholder string
 * resource.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds2
import app.ui.binding2.TitleBinding

class CountViewHolder(private val binding: TitleBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bindCount(count: Int) {
        // -1 shows a text label instead of a number
        val text =
        if (count == -1) {
            itemView.context.getString(ResourceIds2.countPlaceholder)
        }
        else {
            // Any other value, including other negative numbers, is shown as its decimal digits.
            count.toString()
        }

        binding.titleText.text = text
    }
}
