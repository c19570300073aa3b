package app.auth3

import app.drabelio.service.DrabeLioApi
import com.seltatix.libs.drabelio.api.models.RefreshTokenRequest
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import tm.Logger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException

class TokenRefreshAuthenticator(
  private val tokenManager: TokenManager,
  private val refreshApi: DrabeLioApi,
) : Authenticator {
  /**
   * Concurrent 401s are handled one at a time, so a later caller finds the token stored by an
   * earlier refresh and reuses it in step 3.
   */
  @Synchronized
  override fun authenticate(
    route: Route?,
    response: Response,
  ): Request? {
    val path = response.request.url.encodedPath
    Logger.info("TokenRefreshAuthenticator: 401 detected for $path")
 
    // 1. Prevent Infinite Loops
    // If the request has already been retried once (or more), abort.
    if (responseCount(response) >= 2) {
      // The count is 1 with no linked responses, so a first 401 always proceeds to a refresh.
      Logger.warn("TokenRefreshAuthenticator: Max retries reached for $path. Aborting.")
      return null
    }
 
    // 2. Transition from Blocking Context
    // Authenticator.authenticate is blocking, so bridge into coroutines with runBlocking.
    return runBlocking {
      // A missing stored token becomes empty, which skips the step 3 shortcut and forces a
      // refresh.
      val currentToken = tokenManager.getAccessToken() ?: ""
      val requestToken = response.request
        .header("Authorization")
        ?.removePrefix("Bearer ")
        .orEmpty()
 
      // 3. Check whether another request already refreshed the token
      if (currentToken.isNotEmpty() && requestToken.isNotEmpty() && requestToken != currentToken) {
        // Both tokens must be non-empty; a request sent without a header never counts as already
        // refreshed.
        Logger.info("TokenRefreshAuthenticator: Token already refreshed by another thread. Using stored token.")
        return@runBlocking addAuthHeader(response.request, currentToken)
      }
 
      // 4. Perform Refresh
      val refreshed = refreshToken()
      if (refreshed) {
        Logger.info("TokenRefreshAuthenticator: Token refresh successful, rebuilding request")
        // The token is read back from the store; a blank value makes addAuthHeader return null,
        // ending the retry.
        val newToken = tokenManager.getAccessToken()
        addAuthHeader(response.request, newToken)
      } else {
        Logger.warn("TokenRefreshAuthenticator: Token refresh failed, returning null")
        null // Returning null tells OkHttp to give up on the request
      }
    }
  }

  private suspend fun refreshToken(): Boolean {
    val refreshToken = tokenManager.getRefreshToken()

    if (refreshToken.isNullOrEmpty()) {
      Logger.warn("TokenRefreshAuthenticator: No refresh token available. User needs to login.")
      // Clearing also emits the empty token state to listeners.
      tokenManager.clearTokens()
      return false
    }

    try {
      Logger.info("TokenRefreshAuthenticator: Attempting token refresh...")
        
      // Execute refresh call
      val result = refreshApi.refreshUser(RefreshTokenRequest(refreshToken))
        
      // A blank access token counts as a failed refresh and clears the session.
      val validResult = result.accessToken.isNotBlank()
      if (validResult) {
        // Save new tokens
        tokenManager.saveUserResponse(result)
      } else {
        Logger.debug("TokenRefreshAuthenticator: Refresh response contains empty access token")
        tokenManager.clearTokens()
        return false
      }
      Logger.info("TokenRefreshAuthenticator: Token refresh completed successfully.")
      return true
    } catch (e: HttpException) {
      // Only 401 and 403 clear tokens; other HTTP codes, network errors and anything else return
      // false but keep them.
      if (e.code() == 401 || e.code() == 403) {
        // Refresh token is invalid/expired - clear credentials
        Logger.warn("TokenRefreshAuthenticator: Refresh token is invalid/expired (${e.code()}). Clearing tokens.")
        tokenManager.clearTokens()
      } else {
        Logger.error(e, "TokenRefreshAuthenticator: HTTP error during token refresh: ${e.code()}")
      }
    } catch (e: IOException) {
      // Network error - keep the existing tokens
      Logger.error(e, "TokenRefreshAuthenticator: Network error during token refresh. Keeping tokens intact.")
    } catch (t: Throwable) {
      Logger.error(t, "TokenRefreshAuthenticator: Unexpected error: ${t.message}")
    }
    return false
  }

  private fun addAuthHeader(
    request: Request,
    token: String?,
  ): Request? {
    if (token.isNullOrBlank()) return null

    return request
      .newBuilder()
      .removeHeader("Authorization")
      .addHeader("Authorization", "Bearer $token")
      .build()
  }

  private fun responseCount(response: Response?): Int {
    var count = 1
    var r = response?.priorResponse
    while (r != null) {
      count++
      r = r.priorResponse
    }
    return count
  }

  companion object
}
