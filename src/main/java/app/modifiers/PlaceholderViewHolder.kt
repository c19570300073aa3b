/*
 * Creates rows from a fixed placeholder layout; the base class's empty bindItem is left in place,
 * so binding changes nothing.
 */
package app.modifiers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R

/**
 * Row that only inflates a static layout and binds nothing.
 */
open class PlaceholderViewHolder private constructor(view: View) : ProductDetailsViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup): PlaceholderViewHolder {
            // Passing false keeps the view detached; the RecyclerView attaches it later.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_modifier_placeholder, parent, false)
            return PlaceholderViewHolder(view)
        }
    }
}
