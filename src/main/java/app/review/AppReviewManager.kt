/*
 * Decides when the main review dialog appears and stores the user's answers as flags and a counter
 * in a private shared-preferences file. scheduleShow waits on the fragment's lifecycle scope and
 * then calls showIfEligible, which checks the stored flags. The dialog writes back through
 * remindLater and the mark methods, and reads canShowReview. Writes use apply, so they reach disk
 * asynchronously.
 */
package app.review

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppReviewManager {

    fun showIfEligible(fragment: Fragment, afterFirstAttempt: Boolean, bypassChecks: Boolean) {
        // A fragment that is not resumed returns here before the first-attempt flag is cleared, so
        // that call does not count as an attempt.
        if (!fragment.isResumed) return
        val preferences = sharedPreferences(fragment.requireContext())
        val appVersionName = fragment.requireContext().getAppVersionName()
        Logger.debug(
            "attemptToShow($appVersionName) " +
                    "isStopAsking = ${isDoNotAskAgain(preferences)} " +
                    "hasPositiveReview = ${hasPositiveReview(preferences)} " +
                    "bypassChecks = $bypassChecks"
        )
        // When asked to wait for a later attempt, the very first attempt is skipped
        var shouldShow = !isDoNotAskAgain(preferences) && !hasPositiveReview(preferences) && !(afterFirstAttempt && isFirstAttempt(preferences))
        // The flag is cleared after shouldShow is computed. With afterFirstAttempt on a fresh
        // install, the first call sees the flag as true and is skipped. The second call can then
        // show if neither of the other flags is set.
        if (isFirstAttempt(preferences)) {
            preferences.edit().putBoolean(KEY_FIRST_ATTEMPT, false).apply()
        }
        if (bypassChecks || shouldShow) {
            MainAppReviewDialog.show(fragment.childFragmentManager)
        }
    }

    /**
     * Returns the launched Job. The coroutine is cancelled along with the fragment's lifecycle,
     * and any exception from the wait or the show is logged instead of thrown.
     */
    fun scheduleShow(fragment: Fragment, delayMillis: Long = 3000, bypassChecks: Boolean = false, afterFirstAttempt: Boolean = false) =
        fragment.lifecycleScope.launch {
            runCatching {
                delay(delayMillis)
                showIfEligible(fragment, afterFirstAttempt, bypassChecks)
            }.onFailure { Logger.error(it, "Failed to show AppReview dialog.") }
        }

    fun remindLater(context: Context) {
        val preferences = sharedPreferences(context)
        val count = preferences.getInt(REMIND_LATER_COUNT, 0)
        preferences.edit().putInt(REMIND_LATER_COUNT, count + 1).apply()
    }

    fun markDoNotAskAgain(context: Context) {
        sharedPreferences(context).edit().putBoolean(KEY_NONE_ASK_AGAIN, true).apply()
    }

    fun markHasPositiveReview(context: Context) {
        sharedPreferences(context).edit().putBoolean(KEY_HAS_POSITIVE_REVIEW, true).apply()
    }

    fun canShowReview(context: Context): Boolean {
        val preferences = sharedPreferences(context)
        return isBelowRemindLimit(preferences)
    }

    private fun sharedPreferences(context: Context) =
        context.applicationContext.getSharedPreferences("app_review", Context.MODE_PRIVATE)

    private fun isDoNotAskAgain(preferences: SharedPreferences) =
        preferences.getBoolean(KEY_NONE_ASK_AGAIN, false)

    private fun hasPositiveReview(preferences: SharedPreferences) =
        preferences.getBoolean(KEY_HAS_POSITIVE_REVIEW, false)

    /**
     * Counts 0 and 1 pass, so two remindLater calls reach the limit.
     */
    private fun isBelowRemindLimit(preferences: SharedPreferences) =
        preferences.getInt(REMIND_LATER_COUNT, 0) < 2

    private fun isFirstAttempt(preferences: SharedPreferences) =
        preferences.getBoolean(KEY_FIRST_ATTEMPT, true)

    /**
     * Used only for the debug log; a null versionName becomes an empty string.
     */
    private fun Context.getAppVersionName() =
        packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    private const val KEY_NONE_ASK_AGAIN = "app_review_do_not_ask_again"
    private const val KEY_HAS_POSITIVE_REVIEW = "app_has_review"
    private const val KEY_FIRST_ATTEMPT = "app_review_first_attempt"
    private const val REMIND_LATER_COUNT = "app_review_remind_later"
}
