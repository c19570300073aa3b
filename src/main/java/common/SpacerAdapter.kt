package common

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One empty row of the given height, closing a list with room to scroll past the bottom bar. */
class SpacerAdapter(private val heightPx: Int) : RecyclerView.Adapter<SpacerAdapter.SpacerViewHolder>() {

    class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SpacerViewHolder(
        View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx) }
    )

    override fun onBindViewHolder(holder: SpacerViewHolder, position: Int) = Unit

    override fun getItemCount() = 1
}
