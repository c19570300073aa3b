package auth.google

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import app.host.ContextDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.IOException

/**
 * This is a lifecycle-aware helper for Activity or Fragment which authenticates the user
 * with their Google Account. The OAuth 2 access token is passed back via the login callback.
 */
class GoogleAuthManager(
    private val contextDelegate: ContextDelegate,
    private val onLoginComplete: (GoogleAuthData) -> Unit,
    private val onError: (Throwable) -> Unit = {},
    private val requestCode: Int = 3001)
    : LifecycleObserver, SignInActivityResultHandler {

    // Set in onCreate; any result reaching notifyFailure or notifySuccess before ON_CREATE would
    // fail on this uninitialised property.
    private lateinit var googleSignInClient: GoogleSignInClient
    // Main dispatcher, so both callbacks run on the main thread; cancelled in onDestroy, so a
    // pending token fetch never calls back afterwards.
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Creates the Google Sign-In client requesting the profile and email.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        val options = GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestProfile()
                .requestEmail()
                .build()

        googleSignInClient = GoogleSignIn.getClient(contextDelegate.context, options)
    }

    /**
     * We need to ensure we shut down the CoroutineScope to avoid a memory leak.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        scope.cancel()
    }

    /**
     * This needs to be called when the Activity or Fragment result handler is triggered to
     * complete the log-in process.
     *
     * @param requestCode the request code passed in the result handler.
     * @param resultCode not used.
     * @param data result data from the result handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Other request codes return false so the caller can pass the result to another handler.
        if (requestCode == this.requestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
            return true
        }
        return false
    }

    /**
     * This is called from the Android activity result handler to handle the completed sign-in process.
     *
     * @param task Async task containing the Google Account details.
     */
    private fun handleSignInResult(task: Task<GoogleSignInAccount?>) {
        try {
            // Rethrows a failed sign-in as ApiException, which goes to the same failure path as a
            // null account.
            val account = task.getResult(ApiException::class.java)
            if (account != null) {
                validateAndComplete(account)
            } else {
                notifyFailure(SignInException("Internal auth error."))
            }
        } catch (e: ApiException) {
            notifyFailure(e)
        }
    }

    /**
     * This fetches an access token for the specified Google account and reports the result.
     *
     * @param account the signed-in Google account.
     */
    private fun validateAndComplete(account: GoogleSignInAccount) {

        Logger.debug("validateAndComplete(%s) userId = %s",
                GoogleAccountFormatter.format(account),
                account.id)

        // Runs in the lifecycle-bound scope, so the result is dropped if the host is destroyed
        // mid-fetch.
        scope.launch {

            // Fetch the access token from Google on a worker thread (it is a blocking call).

            val accessToken = try {
                withContext(Dispatchers.IO) {
                    requestToken(contextDelegate.context, account)
                }
            } catch (e: IOException) {
                notifyFailure(e)
                return@launch
            }

            when {
                // A null and an empty token are both treated as a failed sign-in.
                accessToken.isNullOrEmpty() -> {
                    notifyFailure(SignInException("Token is null or empty ($accessToken)."))
                }
                else -> {
                    notifySuccess(GoogleAuthData(accessToken, account.email, account.givenName, account.familyName))
                }
            }
        }
    }

    /**
     * Trigger the callbacks in case of failure.
     */
    private fun notifyFailure(e: Throwable) {
        Logger.error(e)
        onError(e)
        // Signing out after either outcome means the client keeps no signed-in account between
        // attempts.
        googleSignInClient.signOut()
    }

    /**
     * Trigger the callbacks in case of success.
     *
     * @param data authentication details.
     */
    private fun notifySuccess(data: GoogleAuthData) {
        Logger.debug("onSignInSuccess()")
        onLoginComplete(data)
        googleSignInClient.signOut()
    }

    companion object {

        /**
         * Gets the Google access token for the specified Google account with the
         * "email" and "profile" scopes.
         *
         * This is a blocking call which returns the access token.
         */
        private fun requestToken(context: Context,
                                 account: GoogleSignInAccount): String? {

            // The "oauth2:" prefix marks the rest as a space-separated scope list. This blocks, so
            // it must stay off the main thread.
            return GoogleAuthUtil.getToken(context,
                    account.account,
                    "oauth2:email profile")
        }
    }
}
