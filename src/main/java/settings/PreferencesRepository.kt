package settings

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * The app's default shared preferences, where the settings screens keep the user's choices.
 */
class PreferencesRepository @Inject constructor(private val context: Context) : PreferencesProvider {
    override fun getPreferences(): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
