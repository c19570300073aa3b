/*
 * Shows amenities as checkable rows, each with an icon, a name and a checkbox, and reports every
 * checkbox change to a SelectionCallback along with the row's item and position. setItems replaces
 * the whole list and redraws all rows. View holders come from the companion factory and are
 * rebound for each position. Tapping anywhere on a row flips its checkbox, which reports through
 * that same change callback.
 */
package app.location.stores

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckableItemBinding
import com.seltatix.apps.stock.R

internal class AmenityAdapter(private val listener: SelectionCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<AmenityFilterItem> = mutableListOf()

    fun setItems(dataItems: List<AmenityFilterItem>) {
        items = dataItems.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AmenityViewHolder).bind(items[position], position, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AmenityViewHolder.create(parent)
    }

    internal class AmenityViewHolder(private val binding: CheckableItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AmenityFilterItem, position: Int, listener: SelectionCallback) = binding.run {
            imageView.setImageResource(item.amenityViewItem.icon)
            textView.text = item.amenityViewItem.name
            checkBox.contentDescription = itemView.context.getString(R.string.amenity_checkbox_description, item.amenityViewItem.name)

            // The listener is cleared before isChecked is set so that a recycled view does not
            // report a change for its previous item while the new item's state is restored.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isSelected
            checkBox.setOnCheckedChangeListener { button: CompoundButton?, aBoolean: Boolean -> listener.onSelectionChanged(item, aBoolean, position) }

            // Tapping anywhere on the row toggles the checkbox
            root.setOnClickListener { view -> toggleCheck(binding, view) }
        }

        companion object {
            fun create(parent: ViewGroup): AmenityViewHolder {
                val binding = CheckableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return AmenityViewHolder(binding)
            }

            /**
             * Flipping isChecked fires the checked-change listener set in bind, so a row tap is
             * reported the same way as a direct tap on the checkbox.
             */
            private fun toggleCheck(binding: CheckableItemBinding, v: View) = binding.run {
                checkBox.isChecked = !checkBox.isChecked
            }
        }
    }
}
