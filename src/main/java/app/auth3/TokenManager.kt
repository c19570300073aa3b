package app.auth3

import com.seltatix.libs.drabelio.api.models.UserResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tm.Logger

/**
 * Central manager for all token operations.
 */
class TokenManager(
  private val secureStore: SecureTokenStore,
  private val tokenEventManager: TokenEventManager
) {
  /**
   * Scope used only for fire-and-forget token state events.
   */
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  // MARK: - Token Retrieval

  suspend fun getAccessToken(): String? = 
    secureStore.getToken(SecureTokenStore.TokenKey.ACCESS)

  suspend fun getRefreshToken(): String? = 
    secureStore.getToken(SecureTokenStore.TokenKey.REFRESH)

  suspend fun getP97Token(): String? = 
    secureStore.getToken(SecureTokenStore.TokenKey.P97)

  suspend fun getOloToken(): String? = 
    secureStore.getToken(SecureTokenStore.TokenKey.OLO)

  // MARK: - Token Operations

  /**
   * Save tokens from a UserResponse.
   */
  suspend fun saveUserResponse(response: UserResponse) {
    saveSession(secureStore, response)
  }

  /**
   * Clear all tokens and emit the empty token state.
   */
  suspend fun clearTokens() {
    Logger.info("TokenManager: Clearing all tokens")
    secureStore.clearAll()

    // Emit empty state event
    scope.launch {
      // Launched on the manager's own scope, so clearTokens returns once the store is cleared
      // without waiting for listeners; by then the store is already empty.
      tokenEventManager.emit(TokenState.Empty)
    }
  }

}
