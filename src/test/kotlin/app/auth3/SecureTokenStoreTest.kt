/*
 * Round-trips tokens through SecureTokenStore with a Tink AEAD and checks that a read comes back
 * null in two cases. One is a store built over the same application context but with a different
 * key, so it cannot decrypt what the first store wrote. The other is a read after clearAll.
 */
package app.auth3

import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Sign-in tokens are kept encrypted with Tink in the app's DataStore.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecureTokenStoreTest {
    /**
     * AeadConfig.register() has to run before the template's keyset is generated and turned into a
     * primitive. Each call generates a new AES256-GCM key, so two calls give stores with different
     * keys.
     */
    private fun newAead(): Aead {
        AeadConfig.register()
        return KeysetHandle.generateNew(KeyTemplates.get("AES256_GCM")).getPrimitive(Aead::class.java)
    }

    @Test
    fun tokensRoundTripAndUnreadableOrClearedOnesAreNull() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = SecureTokenStore(context, newAead())
        store.putToken(SecureTokenStore.TokenKey.ACCESS, "access-1")
        store.putToken(SecureTokenStore.TokenKey.REFRESH, "refresh-1")
        assertEquals("access-1", store.getToken(SecureTokenStore.TokenKey.ACCESS))

        // A value written under another key (e.g. after the keyset was rebuilt) reads as missing.
        assertNull(SecureTokenStore(context, newAead()).getToken(SecureTokenStore.TokenKey.ACCESS))

        store.clearAll()
        assertNull(store.getToken(SecureTokenStore.TokenKey.ACCESS))
        assertNull(store.getToken(SecureTokenStore.TokenKey.REFRESH))
    }
}
