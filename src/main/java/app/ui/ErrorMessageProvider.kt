package app.ui

import android.content.Context

/**
 * Turns an error into the message shown to the user.
 */
interface ErrorMessageProvider {
    fun getErrorMessage(context: Context?, e: Throwable?): String
}
