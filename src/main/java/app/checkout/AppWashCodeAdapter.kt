/*
 * Shows wash codes as info cards. setItems copies the given list and redraws every row,
 * onCreateViewHolder inflates one card per holder, and onBindViewHolder passes the item at each
 * position to the holder's bind.
 */
package app.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds2
import app.ui.binding2.InfoCardBinding
import com.seltatix.apps.stock.AppWashCode
import com.seltatix.apps.stock.views.fuel.FuelConfirmationFragment

class AppWashCodeAdapter : RecyclerView.Adapter<AppWashCodeAdapter.AppWashCodeViewHolder>() {

    private var items: List<AppWashCode> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppWashCodeViewHolder {
        val binding = InfoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppWashCodeViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AppWashCodeViewHolder, position: Int
    ) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(data: List<AppWashCode>) {
        // Copying means later changes to the caller's list don't reach the rows until setItems is
        // called again.
        items = ArrayList(data)
        notifyDataSetChanged()
    }

    class AppWashCodeViewHolder(private val binding: InfoCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: AppWashCode) {
            binding.subtitle.text = itemView.context.getString(ResourceIds2.washCodeDetails, data.description, data.code)
            // Holders are recycled, so the title must be cleared first; without this, a code with
            // no expiry date would keep the previous item's date.
            binding.title.text = null
            data.expiryDate?.let {
                binding.title.text = itemView.context.getString(ResourceIds2.washCodeDate, it.format(FuelConfirmationFragment.dateFormatter))
            }
        }
    }
}
