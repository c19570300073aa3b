package errors

import android.content.Context
import app.ui.util.ErrorMessages
import com.google.gson.Gson
import net.quavotia.HttpErrorParser
import retrofit2.HttpException

/**
 * The text an error dialog shows for a failed call: for a refused request the server's own message
 * (a refused sign-in reaches here unmapped), otherwise the app's network or error message.
 */
object ErrorMessageMapper {
    fun map(context: Context, e: Throwable): String =
        (e as? HttpException)?.let { HttpErrorParser.parse(it, Gson())?.message } ?: ErrorMessages.getErrorMessage(context, e)
}
