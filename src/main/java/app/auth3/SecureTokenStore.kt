/*
 * Stores tokens as Tink AEAD ciphertext, Base64-encoded without line wrapping, in the shared
 * preferences DataStore, and reads them back decrypted. Writes go through putEncrypted; reads map
 * the DataStore flow, decoding and decrypting each emission. A failed decode or decrypt becomes
 * null rather than an exception. getToken and putToken wrap these calls with the fixed TokenKey
 * names, and clearAll removes only those four keys.
 */
package app.auth3

import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.crypto.tink.Aead
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import logging.Logger

class SecureTokenStore(
    private val context: Context,
    private val aead: Aead
) {

    enum class TokenKey(val key: String) {
        ACCESS("access_token"),
        REFRESH("refresh_token"),
        P97("p97_token"),
        OLO("olo_token")
    }

    // Save encrypted string
    suspend fun putEncrypted(key: String, value: String) {
        // Kotlin encodes here and decodes in tokenFlow as UTF-8; the associated data is null on
        // both sides, and it must match for decryption to succeed.
        val encrypted = aead.encrypt(value.toByteArray(), null)
        val base64 = Base64.encodeToString(encrypted, Base64.NO_WRAP)
        getDataStore2(context).edit { prefs ->
            prefs[stringPreferencesKey(key)] = base64
        }
    }

    // Read the current decrypted value once
    suspend fun observeToken(key: String): String? {
        // Takes only the first emission, the currently stored value, and then stops collecting.
        return tokenFlow(key).first()
    }

    // Observable token as Flow
    fun tokenFlow(key: String): Flow<String?> {
        val safeKey = stringPreferencesKey(key)
        return getDataStore2(context).data.map { prefs ->
            val encryptedValue = prefs[safeKey]
            encryptedValue?.let {
                try {
                    val decoded = Base64.decode(it, Base64.NO_WRAP)
                    val decryptedBytes = aead.decrypt(decoded, null)
                    String(decryptedBytes)
                } catch (e: Exception) {
                    Logger.e(e, "Failed to decrypt stored value for key: $key")
                    null
                }
            }
        }
    }

    // Get token safely
    suspend fun getToken(tokenKey: TokenKey): String? {
        val value = observeToken(tokenKey.key)
        return if (value == null) {
            Logger.w("SecureStore: Token ${tokenKey.key} not found or failed to decrypt")
            null
        } else {
            value
        }
    }

    // Save token
    suspend fun putToken(tokenKey: TokenKey, value: String) {
        putEncrypted(tokenKey.key, value)
    }

    // Clear all
    suspend fun clearAll() {
        // Removes the four TokenKey entries in one edit; other keys in the store are left in
        // place.
        getDataStore2(context).edit { prefs ->
            TokenKey.entries.forEach { key ->
                prefs.remove(stringPreferencesKey(key.key))
            }
        }
    }
}
