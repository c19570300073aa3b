/*
 * Feeds a RecyclerView with store cards and a no-stores empty state, all from one list of ListItem
 * values. Assigning stores computes a DiffUtil result against the previous list and dispatches the
 * changes, so callers only replace the list. View types are indexes into a fixed class array, and
 * onCreateViewHolder maps each index back to a binding. onBindViewHolder binds the card, then
 * passes the binding to a decorator obtained fresh from the matching provider.
 */
package com.seltatix.drabelio.feature.location.search.pages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyStateBinding
import app.binding.LocationCardBinding
import com.seltatix.drabelio.feature.location.search.pages.ListItem.NoStoresItem
import com.seltatix.drabelio.feature.location.search.pages.ListItem.StoreItem
import com.seltatix.toolkit.views.EmptyStateView
import app.map.StoreSelectionListener

/**
 * The providers are called on every bind, so each bind uses whatever decorator they return at that
 * moment.
 */
class StoreListAdapter(
    private val storeItemDecoratorProvider: () -> (LocationCardBinding, StoreItem, StoreSelectionListener) -> Unit,
    private val noStoresViewDecoratorProvider: () -> (EmptyStateView, NoStoresItem, StoreSelectionListener) -> Unit,
) : RecyclerView.Adapter<
        RecyclerView.ViewHolder
        >() {

    // Holders keep the listener current when they were created, while card actions and decorators
    // get the current value on every bind.
    var listener: StoreSelectionListener = StoreSelectionListener.NoOpStoreSelectionListener

    var stores: List<ListItem> = listOf()
        get() = field
        set(newValue) {
            val oldValue = field
            // The new list is stored before the updates are dispatched, so item counts and binds
            // triggered by them read the new list.
            field = newValue
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getNewListSize(): Int {
                    return newValue.size
                }

                override fun getOldListSize(): Int {
                    return oldValue.size
                }

                // Answered by StoreItemDiff.areItemsSame, which always returns false, so every
                // item matched across the two lists is reported as changed and rebound.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return StoreItemDiff.areItemsSame(oldItem = oldValue[oldItemPosition], newItem = newValue[newItemPosition])
                }

                // Answered by StoreItemDiff.areContentsSame: two no-stores items always match, and
                // two store items match when their store ids are equal.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return StoreItemDiff.areContentsSame(oldItem = oldValue[oldItemPosition], newItem = newValue[newItemPosition])
                }
            })
            diff.dispatchUpdatesTo(this)
        }

    override fun getItemCount(): Int = stores.size
    // The view type is the position of the item's class in itemViewTypes: 0 for StoreItem and 1
    // for NoStoresItem.
    override fun getItemViewType(position: Int): Int = itemViewTypes.indexOf(stores[position]::class)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = stores[position]
        when {
            holder is StoreViewHolder && item is StoreItem -> {
                // holder.bind sets the card's listener from the holder, and the next line replaces
                // it with the current one. Because the card's handlers read actionListener when
                // clicked, taps go to the current listener. The decorator runs last, so it can
                // change anything bind set.
                holder.bind(storeData = item)
                holder.binding.card.actionListener = listener
                storeItemDecoratorProvider().invoke(holder.binding, item, listener)
            }
            holder is NoStoresViewHolder && item is NoStoresItem -> {
                holder.bind(noStoresViewItem = item)
                noStoresViewDecoratorProvider().invoke(holder.binding.emptyState, item, listener)
            }
            else -> throw IllegalStateException("Unsupported match of ${holder.javaClass} && ${item.javaClass}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemType = itemViewTypes[viewType]
        return when (itemType) {
            StoreItem::class -> {
                val itemBinding = LocationCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StoreViewHolder(binding = itemBinding, listener = listener)
            }

            NoStoresItem::class -> {
                val itemBinding = EmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NoStoresViewHolder(binding = itemBinding, listener = listener)
            }

            else -> {
                // Reached for any index whose class has no branch above.
                throw IllegalStateException("Unknown viewType = $viewType")
            }
        }
    }

    class StoreViewHolder(
        val binding: LocationCardBinding,
        private val listener: StoreSelectionListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(storeData: StoreItem) {
            binding.card.actionListener = listener
            binding.card.bind(storeData = storeData)
        }
    }

    class NoStoresViewHolder(
        val binding: EmptyStateBinding,
        private val listener: StoreSelectionListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        // Nothing to bind here; the empty state is decorated by the adapter's provider.
        fun bind(noStoresViewItem: NoStoresItem) {
        }
    }

    companion object {
        /**
         * The array order fixes the view type numbers, so reordering it changes the ints that
         * getItemViewType returns and onCreateViewHolder expects.
         */
        private val itemViewTypes = arrayOf(
            StoreItem::class,
            NoStoresItem::class
        )
    }
}
