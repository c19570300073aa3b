package com.seltatix.drabelio.feature.location.search.pages

import com.seltatix.drabelio.feature.location.search.pages.ListItem.NoStoresItem
import com.seltatix.drabelio.feature.location.search.pages.ListItem.StoreItem

/**
 * Utility for comparing store-related list items for RecyclerView diffing.
 */
object StoreItemDiff {

    /**
     * Content comparison used by the store list diff.
     *
     * @param oldItem Original list item
     * @param newItem Updated list item
     * @return result of [hasSameContent]
     */
    fun areItemsSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Returns the content result. StoreListAdapter calls this from areContentsTheSame.
        return hasSameContent(oldItem, newItem)
    }

    /**
     * Identity comparison used by the store list diff.
     *
     * @param oldItem Original list item
     * @param newItem Updated list item
     * @return result of [hasSameIdentity]
     */
    fun areContentsSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Returns the identity result. StoreListAdapter calls this from areItemsTheSame.
        return hasSameIdentity(oldItem, newItem)
    }

    /**
     * Never reports equal content, so changed positions are always rebound.
     *
     * @param oldItem Original list item
     * @param newItem Updated list item
     * @return always false
     */
    private fun hasSameContent(oldItem: ListItem, newItem: ListItem): Boolean {
        // Every branch gives false, so DiffUtil reports each matched item as changed and never
        // skips a rebind.
        return when {
            oldItem is NoStoresItem && newItem is NoStoresItem -> false
            oldItem is StoreItem && newItem is StoreItem -> false

            else -> false
        }
    }

    /**
     * Checks if two items represent the same entity.
     * No-stores items always match; store items match by store ID.
     *
     * @param oldItem Original list item
     * @param newItem Updated list item
     * @return true if same types and have same ID
     */
    private fun hasSameIdentity(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is NoStoresItem && newItem is NoStoresItem -> {
                // A single empty state is treated as the same item across updates, so it is
                // updated in place rather than removed and reinserted.
                true
            }

            oldItem is StoreItem && newItem is StoreItem -> {
                oldItem.store.id == newItem.store.id
            }

            else -> {
                // Items of different types never match, so switching between stores and the empty
                // state removes the old rows and inserts new ones.
                false
            }
        }
    }
}
