/*
 * Binds one ModifierOptionViewHolder for each WashPDPModel, and all cards share a single selection
 * listener.
 */
package app.basket7

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class WashModifierAdapter(
    private val listener: ProductSelectedListener
) :
    RecyclerView.Adapter<ModifierOptionViewHolder>() {

    private var items = mutableListOf<WashPDPModel>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModifierOptionViewHolder {
        return ModifierOptionViewHolder.from(parent, listener)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ModifierOptionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(data: List<WashPDPModel>) {
        // Copies the incoming list, so later changes to the caller's list are not seen until
        // setItems is called again; every row is then rebound.
        items = ArrayList(data)
        notifyDataSetChanged()
    }
}
