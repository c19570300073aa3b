/*
 * Shows a saved favorite order as a card with its title, a store-address footer and a nested list
 * of its products. The holder acts as its own data-binding view model and implements
 * DashboardNavigator, so the layout's click handlers call the open methods. Each of those forwards
 * the currently bound order, or its store, to the listener. Because order is lateinit, bind must
 * run before any click; otherwise reading it throws UninitializedPropertyAccessException.
 */
package app.order.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardNavigator
import app.dashboard.FavoriteOrderListener
import app.location.stores.getFullAddress
import app.order2.ProductListAdapter
import app.resources2.R
import app.ui.binding2.ListCardBinding
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.apps.stock.DrabeLioApplication

internal class FavoriteOrderViewHolder(
    private val binding: ListCardBinding,
    private var listener: FavoriteOrderListener
) : RecyclerView.ViewHolder(binding.root), DashboardNavigator {
    /**
     * Each holder has one product adapter, which is reused across binds; bind replaces its
     * contents rather than creating a new adapter.
     */
    private val adapter = ProductListAdapter()
    /**
     * Set only by bind; it holds the order that the open methods report to the listener.
     */
    lateinit var order: FavoriteOrder

    init {
        binding.setViewModel(this)
        // The layout manager is built from the application context rather than the item view's
        // context.
        binding.itemList.layoutManager = LinearLayoutManager(DrabeLioApplication.getContext())
        binding.itemList.adapter = adapter
    }

    override fun openSecond() {
        listener.onFavoriteSelected(order)
    }

    override fun openFirst() {
        listener.onFavoriteRemoved(order)
    }

    override fun openThird() {
        // This forwards order.store as it is, which can be null, as the check in bind shows.
        listener.onStoreRemoved(order.store)
    }

    override fun openFifth() {

    }

    override fun openFourth() {
        listener.onStoreSelected(this.order.store)
    }

    /**
     * RecyclerView calls bind again whenever it recycles the holder, so every field written here
     * must be overwritten for each order.
     */
    fun bind(order: FavoriteOrder) {
        this.order = order;
        binding.titleText.text = order.name
        binding.iconImage.contentDescription =
            itemView.context.getString(R.string.favorite_order_description)
        val store = order.store
        // With no store the footer text is cleared, so a recycled holder does not keep the text
        // set for the previously bound order.
        if (store != null) {
            binding.footerText.text = store.getFullAddress()
        } else {
            binding.footerText.text = ""
        }
        val products: List<OrderProduct> = order.orderProducts
        // The products are replaced with the new order's list and an empty second list, so rows
        // from the previous order do not remain.
        this.adapter.updateProducts(products, listOf())
    }

    companion object FavoriteOrderViewHolderFactory {
        fun create(parent: ViewGroup, listener: FavoriteOrderListener
        ): FavoriteOrderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ListCardBinding.inflate(inflater, parent, false)
            return FavoriteOrderViewHolder(binding, listener)
        }
    }
}
