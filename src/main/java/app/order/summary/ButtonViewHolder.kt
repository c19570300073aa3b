/*
 * Builds the button row holder by inflating IconTextPairBinding against the parent without
 * attaching it, which leaves RecyclerView to add the view itself.
 */
package app.order.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.IconTextPairBinding

class ButtonViewHolder constructor(private val binding: IconTextPairBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(parent: ViewGroup): ButtonViewHolder =
            ButtonViewHolder(
                IconTextPairBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

}
