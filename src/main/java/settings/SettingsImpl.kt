package settings

import android.content.Context
import javax.inject.Inject

/**
 * Whether the age-verification prompt has been shown, kept in shared preferences until reset.
 */
class SettingsImpl @Inject constructor(context: Context) : StateResettable {
    private val preferences = context.getSharedPreferences("eaiv_prompt", Context.MODE_PRIVATE)

    override fun isEnabled(): Boolean = preferences.getBoolean(KEY_SHOWN, false)

    override fun reset() {
        preferences.edit().remove(KEY_SHOWN).apply()
    }

    private companion object {
        const val KEY_SHOWN = "shown"
    }
}
