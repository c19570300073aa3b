/*
 * Builds a GuestSessionClearer by passing its three collaborators straight through, with no state
 * or checks of its own.
 */
package app.resources2

import app.p97.P97Component
import com.seltatix.libs.feature.recent.orders.cache.RecentOrdersFetcher
import storage.UserStorage

class GuestSessionClearerFactory {
    /**
     * Each call returns a new clearer, and the caller must supply all three dependencies.
     */
    fun create(
        recentGuestOrdersRepository: RecentOrdersFetcher,
        userStorage: UserStorage,
        p97Component: P97Component,
    ): GuestSessionClearer =
        GuestSessionClearer(
            recentGuestOrdersRepository = recentGuestOrdersRepository,
            userStorage = userStorage,
            p97Component = p97Component
        )
}
