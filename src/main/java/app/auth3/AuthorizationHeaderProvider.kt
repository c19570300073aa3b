/*
 * Wraps the token manager's access token as a Bearer Authorization header, blocking the caller
 * meanwhile; no token yields null.
 */
package app.auth3

import kotlinx.coroutines.runBlocking

class AuthorizationHeaderProvider(private val tokenManager: TokenManager) {
    fun buildAuthorizationHeader(): HttpHeader? {
        return runBlocking { tokenManager.getAccessToken()?.let { HttpHeader("Authorization", "Bearer $it") } }
    }

    companion object
}
