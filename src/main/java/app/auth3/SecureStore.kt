/*
 * Exposes one preferences DataStore named app_secure_storage; the delegate creates it once per
 * process, so every caller shares the same instance.
 */
package app.auth3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "app_secure_storage"
)

fun getDataStore2(context: Context): DataStore<Preferences> {
    return context.dataStore
}
