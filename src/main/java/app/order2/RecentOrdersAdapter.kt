/*
 * Lists recent orders in a RecyclerView and, when the list is empty, shows a single placeholder
 * row instead: a sign-in prompt for signed-out users, otherwise a start-new-order prompt. The
 * ViewType ordinals serve as the view-type ints, which keeps getItemViewType and
 * onCreateViewHolder in step. Placeholder holders receive their click callbacks when they are
 * created. Order rows are bound per position with a DashboardNavigator that passes each action,
 * together with that row's order, to the RecentOrderListener.
 */
package app.order2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardNavigator
import app.order.holders.RecentOrderViewHolder
import app.order.holders.SignInPromptViewHolder
import app.order.holders.StartNewOrderViewHolder
import com.seltatix.apps.stock.DrabeLioApplication
import logging.Logger

class RecentOrdersAdapter(
    private val recentOrderCallbacks: RecentOrderListener = RecentOrderListener.EmptyRecentOrderListener,
    private val emptyStateCallbacks: EmptyStateCallbacks = EmptyStateCallbacks.EmptyStateCallbacksDefault,
    recentOrders: List<RecentOrderWrapper> = emptyList(),
    private val showEmptyState: Boolean = true,
    private val allowReorder: Boolean = true,
    private val showHeader: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the constructor argument in the init block, and replaced only by
     * updateRecentOrders.
     */
    private var recentOrders: List<RecentOrderWrapper>

    fun updateRecentOrders(recentOrders: List<RecentOrderWrapper>) {
        Logger.i("update($recentOrders) size = ${recentOrders.size}")
        // The list is copied and every row redrawn, since no per-item diff is computed.
        this.recentOrders = ArrayList(recentOrders)
        notifyDataSetChanged()
    }

    /**
     * With showEmptyState and no orders, one placeholder row appears. With showEmptyState false,
     * an empty list shows no rows at all.
     */
    override fun getItemCount(): Int =
        if (showEmptyState && recentOrders.isEmpty()) 1 else recentOrders.size

    override fun getItemViewType(i: Int): Int {
        // The sign-in check runs first, so a signed-out user with no orders sees the sign-in
        // prompt rather than the start-new-order row. Both placeholder branches depend on
        // getItemCount returning 1, which requires showEmptyState.
        return if (!DrabeLioApplication.isUserLoggedIn() && recentOrders.isEmpty()) {
            ViewType.SIGN_IN_TYPE.ordinal
        } else if (showEmptyState && recentOrders.isEmpty()) {
            ViewType.EMPTY_STATE_TYPE.ordinal
        } else {
            ViewType.ORDER_TYPE.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal produced by getItemViewType, so indexing values() with it returns
        // the same enum constant.
        return when (ViewType.values()[viewType]) {
            ViewType.EMPTY_STATE_TYPE -> StartNewOrderViewHolder.create(parent) {
                emptyStateCallbacks.onStartNewOrderClicked()
            }
            ViewType.SIGN_IN_TYPE -> SignInPromptViewHolder.create(parent,
                Runnable { emptyStateCallbacks.onSignInPromptPrimaryAction() },
                Runnable { emptyStateCallbacks.onSignInPromptSecondaryAction() })
            ViewType.ORDER_TYPE -> RecentOrderViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only order rows need per-position data. Placeholder holders already got their callbacks
        // in onCreateViewHolder.
        if (viewHolder is RecentOrderViewHolder) {
            val recentOrderWrapper = recentOrders[position]
            viewHolder.bind(recentOrderWrapper,
                object : DashboardNavigator {
                    override fun openSecond() {
                        recentOrderCallbacks.onTrackClicked(recentOrderWrapper.recentOrder)
                    }

                    override fun openFirst() {
                        recentOrderCallbacks.onAddFavoriteClicked(recentOrderWrapper.recentOrder)
                    }

                    override fun openThird() {
                        recentOrderCallbacks.onCallStoreClicked(recentOrderWrapper.recentOrder)
                    }

                    override fun openFifth() {
                        recentOrderCallbacks.onReorderClicked(recentOrderWrapper.recentOrder)
                    }

                    override fun openFourth() {
                        recentOrderCallbacks.onStoreClicked(recentOrderWrapper.recentOrder)
                    }
                },
                allowReorder
            )
        }
    }

    init {
        this.recentOrders = recentOrders
    }

    /**
     * The declaration order fixes the ordinals that serve as view-type ints.
     */
    private enum class ViewType {
        ORDER_TYPE,
        EMPTY_STATE_TYPE,
        SIGN_IN_TYPE
    }
}
