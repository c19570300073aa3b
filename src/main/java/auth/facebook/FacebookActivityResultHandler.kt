package auth.facebook

import android.content.Intent

/**
 * Takes the Facebook login screen's activity result; false when the result was not its own.
 */
interface FacebookActivityResultHandler {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
