/*
 * Maps a throwable to user-facing text: empty without a context, a network string for I/O
 * failures, otherwise the exception's message or a generic string.
 */
package app.ui.util

import android.content.Context
import com.seltatix.apps.stock.R
import java.io.IOException
import java.net.UnknownHostException

object ErrorMessages {
    @JvmStatic
    fun getErrorMessage(context: Context?, e: Throwable?) = when {
        context == null -> ""
        e is UnknownHostException || e is IOException -> getNetworkErrorMessage(context)
        // Reached only for non-I/O errors; a null message falls back to the generic text.
        e != null -> e.message ?: getGenericErrorMessage(context)
        else -> getGenericErrorMessage(context)
    }

    @JvmStatic
    private fun getGenericErrorMessage(context: Context) = context.getString(R.string.message_error_generic)

    @JvmStatic
    private fun getNetworkErrorMessage(context: Context) = context.getString(R.string.message_error_network_specific)
}
