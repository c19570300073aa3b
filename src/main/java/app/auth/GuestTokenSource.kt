package app.auth

import com.seltatix.drabelio.sdk.p97.model.user.P97GuestToken

/**
 * Hands out guest tokens for the fuel partner's API.
 */
interface GuestTokenSource {
    suspend fun fetchGuestToken(): P97GuestToken
}
