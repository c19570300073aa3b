package app.guest

import app.auth.GuestTokenSource
import storage.UserStorage

/**
 * The fuel partner's session for a user who is not signed in: a guest token fetched from the
 * partner and kept as the session's token, so the partner client sends it until it is refused.
 */
class AppGuestRepository(
    private val guestTokenSource: GuestTokenSource,
    private val userStorage: UserStorage,
) {
    /** Fetches a new guest token and keeps it as the session's token. */
    suspend fun fetchGuestToken(): String {
        val token = guestTokenSource.fetchGuestToken().accessToken
        userStorage.setJwtToken(token)
        return token
    }

    /** Fetches a guest token when the session holds none. */
    suspend fun ensureGuestSession() {
        if (userStorage.jwtToken.isEmpty()) {
            fetchGuestToken()
        }
    }
}
