/*
 * Shows one clickable button row, or none, in a RecyclerView. The item count is 1 only after
 * setEnabled(true), so no button appears until then; setEnabled refreshes the whole list, and each
 * bound row forwards taps to the ClickListener passed in.
 */
package app.order.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ButtonAdapter(private val listener: ClickListener) :
    RecyclerView.Adapter<ButtonViewHolder>() {

    private var enabled = false


    interface ClickListener {
        fun onClick()
    }


    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        holder.itemView.setOnClickListener { listener.onClick() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder =
        ButtonViewHolder.Factory.create(parent)

    override fun getItemCount() = if (enabled) {
        1
    } else {
        0
    }


    fun setEnabled(value: Boolean) {
        enabled = value
        notifyDataSetChanged()
    }
}
