/*
 * Wipes guest login state across several stores, wrapping each step so that a failure is logged
 * and the remaining steps still run. resetAll logs out of the app-wide managers and then calls
 * clearSession, which clears the stored JWT and the P97 component.
 */
package app.resources2

import app.ordering.FavoritesManager
import app.ordering.SessionManager
import com.facebook.login.LoginManager
import com.seltatix.libs.feature.recent.orders.cache.RecentOrdersFetcher
import storage.UserStorage
import app.p97.P97Component
import logging.Logger

class GuestSessionClearer(
    private val recentGuestOrdersRepository: RecentOrdersFetcher,
    private val userStorage: UserStorage,
    private val p97Component: P97Component,
) {
    suspend fun clearSession() {
        runSafely { userStorage.clearJwtToken() }
        runSafely { p97Component.clear() }
    }

    suspend fun resetAll() {
        runSafely { LoginManager.getInstance().logOut() }
        runSafely { FavoritesManager.getInstance().clearOrders() }   // clear favorites
        runSafely { SessionManager.getInstance().setToken(null) } // Clear token
        runSafely { recentGuestOrdersRepository.fetch() }
        // Runs last, so the JWT and P97 state are still cleared even when any earlier step threw.
        clearSession()
    }

    // Runs the block, logging and swallowing anything it throws.
    private suspend fun runSafely(block: suspend () -> Unit) {
        try {
            block()
        } catch (throwable: Throwable) {
            Logger.instance.error(throwable, "Failed to execute safely.")
        }
    }
}
