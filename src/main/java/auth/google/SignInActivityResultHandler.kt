package auth.google

import android.content.Intent

/**
 * Takes an activity result meant for a sign-in; returns false when the request code is not its
 * own, so the caller can hand the result on.
 */
interface SignInActivityResultHandler {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
