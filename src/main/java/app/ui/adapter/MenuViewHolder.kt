/*
 * Holds a row whose only interactive part is an action button that invokes the callback supplied
 * at construction. The click listener is set once in init rather than on each bind, because the
 * row carries no per-position data. create inflates the layout without attaching it and leaves
 * that to RecyclerView.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageTextButtonBinding2

class MenuViewHolder(
    binding: ImageTextButtonBinding2,
    private val navigateToMenuCallback: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.actionButton.setOnClickListener { v: View ->
            this.onNavigateClick(
                v
            )
        }
    }

    private fun onNavigateClick(v: View) {
        navigateToMenuCallback()
    }

    companion object {
        fun create(parent: ViewGroup, navigateToMenuCallback: () -> Unit): MenuViewHolder {
            val binding =
                ImageTextButtonBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            return MenuViewHolder(binding, navigateToMenuCallback)
        }
    }
}
