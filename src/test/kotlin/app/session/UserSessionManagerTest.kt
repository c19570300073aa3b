/*
 * Checks that UserSessionManager persists the saved user, so a newly built manager on the same
 * context finds it. It also checks that logout clears both the current user and the access token
 * held by the shared TokenManager. Tokens live in a SecureTokenStore encrypted with a freshly
 * generated AES-256-GCM key, so nothing carries over between runs. Because a write can land after
 * its call returns, reads after a restart go through restartedUserId, which polls until the
 * expected value appears.
 */
package app.session

import app.auth3.SecureTokenStore
import app.auth3.TokenEventManager
import app.auth3.TokenManager
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.seltatix.libs.drabelio.api.models.UserResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The signed-in user is kept across restarts; signing out clears the user and the tokens.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserSessionManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val events = TokenEventManager()
    /**
     * AeadConfig.register() runs first so the AES256_GCM template and the Aead primitive are
     * available when the keyset is generated.
     */
    private val tokens = SecureTokenStore(context, AeadConfig.register().let {
        KeysetHandle.generateNew(KeyTemplates.get("AES256_GCM")).getPrimitive(Aead::class.java)
    })
    private val tokenManager = TokenManager(tokens, events)

    // A new manager loads what the store holds once earlier writes have landed.
    private fun restartedUserId(expected: String?): String? {
        // "unread" differs from every expected value, null included, so the loop always runs at
        // least once.
        var seen: String? = "unread"
        val until = System.currentTimeMillis() + 5000
        // Polls every 50 ms for up to 5 s. On timeout it returns the last value seen, and the
        // caller's assertion fails on that value.
        while (seen != expected && System.currentTimeMillis() < until) {
            seen = UserSessionManager(context, tokenManager, events).getCurrentUser()?.userId
            if (seen != expected) Thread.sleep(50)
        }
        return seen
    }

    @Test
    fun userSurvivesRestartAndLogoutClearsUserAndTokens() {
        val manager = UserSessionManager(context, tokenManager, events)
        assertNull(manager.getCurrentUser())

        // An access token is stored before saving so that logout has a token to clear.
        runBlocking { tokens.putToken(SecureTokenStore.TokenKey.ACCESS, "access-1") }
        val saved = manager.saveUserResponse(
            UserResponse(punchhUserId = "u1", firstName = "Ann", lastName = "Lee", email = "ann@x.io",
                pushOptIn = true, favouriteLocationIds = "42")
        ) as UserSession
        // favouriteLocationIds "42" becomes the Long 42 in the profile extra.
        assertEquals(42L, saved.profileExtra?.favoriteStorePunchhId)
        assertEquals("u1", manager.getCurrentUser()?.userId)
        assertEquals("u1", restartedUserId("u1"))

        manager.logout()
        assertNull(manager.getCurrentUser())
        assertNull(runBlocking { tokenManager.getAccessToken() })
        assertTrue(restartedUserId(null) == null)
    }
}
