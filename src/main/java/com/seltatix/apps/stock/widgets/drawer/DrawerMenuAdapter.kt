/*
 * Shows drawer cards in a RecyclerView and turns a tap on any card into a MenuListener callback
 * carrying that card's DrawerItem. setItems replaces the whole list and redraws every row, and
 * each bind fills a row from one DrawerCardItem.
 */
package com.seltatix.apps.stock.widgets.drawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DrawerItem
import app.resources2.ResourceIds2
import app.ui.binding2.BadgeBinding

class DrawerMenuAdapter(private val listener: AppDrawerMenuView.MenuListener?) :
    RecyclerView.Adapter<DrawerMenuAdapter.CardViewHolder>() {

    private val items = mutableListOf<DrawerCardItem>()

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not seen until the next setItems.
     */
    fun setItems(dataItems: List<DrawerCardItem>) {
        items.clear()
        items.addAll(dataItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) = holder.bind(items[position], listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder = CardViewHolder.create(parent)

    /**
     * contentDescription defaults to the title, so a card built with three arguments is announced
     * by its title.
     */
    data class DrawerCardItem(
        val item: DrawerItem,
        val icon: Int,
        val title: String,
        val contentDescription: String = title
    )

    class CardViewHolder(private val binding: BadgeBinding) : RecyclerView.ViewHolder(binding.root) {

        // The click listener is reset on every bind because holders are recycled across positions;
        // with a null listener, taps do nothing.
        fun bind(drawerCardItem: DrawerCardItem, listener: AppDrawerMenuView.MenuListener?) {
            binding.imageIcon.setImageResource(drawerCardItem.icon)
            binding.textLabel.text = drawerCardItem.title
            binding.root.setOnClickListener { onItemClick(listener, drawerCardItem, it) }
            binding.root.contentDescription = itemView.context.getString(
                ResourceIds2.drawerCardContentDescription,
                drawerCardItem.contentDescription
            )
        }

        private fun onItemClick(listener: AppDrawerMenuView.MenuListener?, item: DrawerCardItem, view: View) {
            listener?.onMenuItemClick(item.item)
        }

        companion object CardViewHolderFactory {
            fun create(parent: ViewGroup) = CardViewHolder(
                BadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
