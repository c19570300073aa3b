package app.onboarding

import android.content.Context
import javax.inject.Inject

/**
 * Keeps the onboarding flag in the app's shared preferences, so it holds across restarts.
 */
class OnboardingPrefs @Inject constructor(context: Context) : OnBoardingRepository {
    private val preferences = context.getSharedPreferences("onboarding", Context.MODE_PRIVATE)

    override var isOnboardingComplete: Boolean
        get() = preferences.getBoolean(KEY_COMPLETE, false)
        set(value) {
            preferences.edit().putBoolean(KEY_COMPLETE, value).apply()
        }

    private companion object {
        const val KEY_COMPLETE = "onboarding_complete"
    }
}
