package storage

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.auth3.SecureTokenStore
import app.auth3.getDataStore2
import kotlinx.coroutines.runBlocking

/**
 * The stored session tokens (the entries SecureTokenStore keeps in the secure DataStore).
 */
object SessionStorage {

    /** Removes every session token; blocks until the store is written. */
    @JvmStatic
    fun clear(context: Context) {
        runBlocking {
            getDataStore2(context).edit { prefs ->
                SecureTokenStore.TokenKey.entries.forEach { key ->
                    prefs.remove(stringPreferencesKey(key.key))
                }
            }
        }
    }
}
