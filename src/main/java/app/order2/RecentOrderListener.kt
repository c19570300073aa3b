/*
 * Declares the five tap callbacks for a recent-order row, with a nested object that implements
 * each one as a no-op for callers that need a listener but ignore taps.
 */
package app.order2

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

interface RecentOrderListener {
    fun onStoreClicked(recentOrder: RecentOrder)
    fun onCallStoreClicked(recentOrder: RecentOrder)
    fun onReorderClicked(recentOrder: RecentOrder)
    fun onAddFavoriteClicked(recentOrder: RecentOrder)
    fun onTrackClicked(recentOrder: RecentOrder)

    /**
     * A stateless singleton, so any number of callers can share it.
     */
    object EmptyRecentOrderListener : RecentOrderListener {
        override fun onStoreClicked(recentOrder: RecentOrder) {
        }

        override fun onCallStoreClicked(recentOrder: RecentOrder) {
        }

        override fun onReorderClicked(recentOrder: RecentOrder) {
        }

        override fun onAddFavoriteClicked(recentOrder: RecentOrder) {
        }

        override fun onTrackClicked(recentOrder: RecentOrder) {
        }
    }
}
