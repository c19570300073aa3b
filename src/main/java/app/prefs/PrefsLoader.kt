/*
 * Reads every key in the "UserDefaults" shared preferences file. Each key is wrapped as a
 * PrefEntry whose value and display value both start as the stored value's string form.
 */
package app.prefs

import android.content.Context

import app.base.BaseViewModel
import app.common.DatabaseManager

class PrefsLoader : BaseViewModel<Any>() {
    inner class PrefEntry(val key: String, value: String) {
        var value: String
        var displayValue: String

        init {
            this.value = value
            displayValue = value
        }
    }

    /**
     * loadEntries appends without clearing this list, so a second call lists every key twice.
     */
    private val entries = ArrayList<PrefEntry>()
    private val suiteName = "UserDefaults"

    fun loadEntries(): ArrayList<PrefEntry> {
        val all = DatabaseManager.context.getSharedPreferences(
            suiteName,
            Context.MODE_PRIVATE
        ).all
        for (entry in all.entries) {
            val key = entry.key
            val value = entry.value
            // toString is applied to whatever type was stored, so a string set appears in its list
            // form such as "[a, b]".
            val prefValue = PrefEntry(key, value.toString())
            entries.add(prefValue)
        }
        return entries
    }
}
