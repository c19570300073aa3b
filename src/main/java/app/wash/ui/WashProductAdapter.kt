/*
 * Shows wash products as identical rows, passing each row its product, the click listener and a
 * layout flag shared by all rows.
 */
package app.wash.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.stock.AppWashProduct

class WashProductAdapter(
    private val listener: WashProductListener
) : RecyclerView.Adapter<WashProductViewHolder>() {

    private var washes: MutableList<AppWashProduct> = mutableListOf()
    private var useAltLayout = false

    fun setWashes(washes: List<AppWashProduct>, useAltLayout: Boolean) {
        this.useAltLayout = useAltLayout
        this.washes = washes.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WashProductViewHolder {
        return WashProductViewHolder.create(parent)
    }

    override fun getItemCount(): Int = washes.size

    override fun onBindViewHolder(holder: WashProductViewHolder, position: Int) {
        // The second argument is true for odd positions, so with four rows, positions 1 and 3 get
        // true.
        holder.bind(washes[position], position.mod(2) == 1, listener, useAltLayout)
    }
}
