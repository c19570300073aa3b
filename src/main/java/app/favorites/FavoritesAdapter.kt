/*
 * Feeds a RecyclerView with favorite orders, and shows a single empty-state row when there are
 * none. setOrders replaces the list and redraws every row. Item count, view type and holder
 * creation each depend only on whether that list is empty, and binding touches only order holders.
 */
package app.favorites

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.FavoriteOrderListener
import app.order.holders.EmptyStateViewHolder
import app.order.holders.FavoriteOrderViewHolder
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.apps.stock.DrabeLioApplication
import kotlin.math.max

class FavoritesAdapter(private val listener: FavoriteOrderListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var orders: List<FavoriteOrder?> = ArrayList()

    fun setOrders(orders: List<FavoriteOrder?>?) {
        // Copies the list, so later changes to the caller's list don't show until the next
        // setOrders call; a null argument becomes an empty list.
        this.orders = orders?.let{ ArrayList(it) } ?: ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Never below 1, so an empty list still yields one row at position 0 for the empty state.
     */
    override fun getItemCount(): Int = max(this.orders.size, 1)

    /**
     * The type depends on list size alone, never on position, so every row is the same kind.
     */
    override fun getItemViewType(position: Int): Int = when {
        this.orders.size > 0 -> FavoritesViewType.ORDER_TYPE
        else -> FavoritesViewType.NO_FAVORITES
    }.ordinal

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as? FavoriteOrderViewHolder)?.bind(orders.get(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
      FavoritesViewType.NO_FAVORITES.ordinal ->
        EmptyStateViewHolder.create(
          parent,
          DrabeLioApplication.isUserLoggedIn()
        )
      else -> FavoriteOrderViewHolder.create(parent, listener)
    }

    private enum class FavoritesViewType { ORDER_TYPE, NO_FAVORITES }
}
