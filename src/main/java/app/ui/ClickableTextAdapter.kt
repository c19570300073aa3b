/*
 * Lists strings as clickable TextViews inflated from a layout the caller supplies, and reports the
 * tapped string to a single click callback.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class ClickableTextAdapter(
    @LayoutRes private val layoutId: Int,
    private var items: List<String> = emptyList(),
    private var onClick: (String) -> Unit = { }
) : RecyclerView.Adapter<ClickableTextAdapter.ItemViewHolder>() {

    class ItemViewHolder(view: TextView) : RecyclerView.ViewHolder(view) {
        private val textView = view
        fun bind(state: String, onClick: (String) -> Unit) {
            textView.text = state
            // The lambda captures this row's string, so a tap reports the text the row was bound
            // with.
            textView.setOnClickListener { onClick(state) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableTextAdapter.ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout's root must be a TextView, or this cast throws.
        val item = inflater.inflate(layoutId, parent, false) as TextView
        return ItemViewHolder(item)
    }

    override fun getItemCount(): Int = items.size

    // The callback is read at bind time, so setOnClick affects only rows bound afterwards.
    override fun onBindViewHolder(holder: ClickableTextAdapter.ItemViewHolder, position: Int) =
        holder.bind(
            items[position],
            onClick
        )

    fun setOnClick(onClick: (String) -> Unit) {
        this.onClick = onClick
    }

}
