/*
 * Holds a list of ProfileItems and lets each item create and bind its own row. submitItems
 * replaces the list, then either diffs the old list against the new one through DiffUtil or
 * signals a full data change.
 */
package app.profile2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class ProfileItemAdapter(private val animateChanges: Boolean = true) : RecyclerView.Adapter<ProfileViewHolder>() {

    private val items = ArrayList<ProfileItem>()

    fun submitItems(items: List<ProfileItem>) {
        if (animateChanges) {
            // The copy must be taken before the list is replaced, because the diff callback reads
            // the new list straight from adapter.items.
            val old = ArrayList(this.items)
            this.items.clear()
            this.items.addAll(items)
            val diff = DiffUtil.calculateDiff(ProfileItemDiffCallback(old, this))
            diff.dispatchUpdatesTo(this)
        } else {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        // The holder is created by the first item of the requested type, which works because all
        // items of one class share a type. If no current item has that type, this throws.
        return items.firstOrNull { it.type == viewType }?.createViewHolder(parent)
            ?: throw IllegalArgumentException("profileItems not contains type = $viewType")
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) =
        bindItem(holder, position)

    fun bindItem(holder: ProfileViewHolder, position: Int) {
        holder.bind(items[position])
    }

    private class ProfileItemDiffCallback(
        private val oldItems: ArrayList<ProfileItem>,
        private val adapter: ProfileItemAdapter
    ) : DiffUtil.Callback() {

        override fun getNewListSize() = adapter.items.size
        override fun getOldListSize() = oldItems.size

        /**
         * Matching is by class only, so any two items of the same class count as the same item to
         * DiffUtil.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].type == adapter.items[newItemPosition].type
        }
        /**
         * Always returning false makes every matched item get a change notification and a rebind
         * on each submit.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
    }
}
