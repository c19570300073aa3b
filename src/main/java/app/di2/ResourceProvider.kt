/*
 * Wraps a Context so callers can look up strings by resource ID.
 */
package app.di2

import android.content.Context

// Android Resource Provider
class ResourceProvider(private val context: Context) {
    fun getStringResource(resId: Int): String {
        return context.getString(resId)
    }
}
