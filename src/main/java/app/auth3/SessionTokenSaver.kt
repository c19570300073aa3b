/*
 * Saves each token from a user response under its matching key. Null or blank tokens are skipped,
 * so any value stored earlier stays.
 */
package app.auth3

import com.seltatix.libs.drabelio.api.models.UserResponse

/**
 * Persists the session tokens of a user response.
 */
suspend fun saveSession(store: SecureTokenStore, userResponse: UserResponse) {
    saveTokenIfPresent(store, SecureTokenStore.TokenKey.ACCESS, userResponse.accessToken)
    saveTokenIfPresent(store, SecureTokenStore.TokenKey.REFRESH, userResponse.refreshToken)
    saveTokenIfPresent(store, SecureTokenStore.TokenKey.P97, userResponse.p97Token)
    saveTokenIfPresent(store, SecureTokenStore.TokenKey.OLO, userResponse.oloAuthToken)
}

suspend fun saveTokenIfPresent(store: SecureTokenStore, tokenKey: SecureTokenStore.TokenKey, token: String?) {
    // Trims first, so "  abc " is stored as "abc", while "   " returns without writing.
    val value = token?.trim()?.takeIf { it.isNotEmpty() } ?: return
    store.putToken(tokenKey, value)
}
