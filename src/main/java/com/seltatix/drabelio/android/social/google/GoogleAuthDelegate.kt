/*
 * Runs Google sign-in for an Android host and turns the signed-in account into an OAuth access
 * token, which it delivers with the account's email and names. The lifecycle observer builds the
 * sign-in client on ON_CREATE, so signIn must be called after that. signIn either reuses the last
 * signed-in account or launches the sign-in activity, and the host must route that activity's
 * result back through onActivityResult. Both paths meet in validateAndComplete, which fetches the
 * token off the main thread and then calls exactly one of the two callbacks.
 */
package com.seltatix.drabelio.android.social.google

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import logging.Logger
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import auth.google.SignInException as AuthException
import auth.google.GoogleAccountFormatter
import auth.google.GoogleAuthData
import socialauth.SocialLoginDelegate as SocialAuthProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.host.ContextDelegate

class GoogleAuthDelegate(
    private val contextDelegate: ContextDelegate,
    private val onLoginComplete: (GoogleAuthData) -> Unit,
    private val onError: (Throwable) -> Unit = {},
    private val requestCode: Int = 3001
) : LifecycleObserver, SocialAuthProvider {
    // Main dispatcher, so onLoginComplete and onError run on the UI thread; onDestroy cancels this
    // scope, which stops any token request still in flight.
    private val scope = CoroutineScope(Dispatchers.Main)

    // Assigned only in onCreate, so calling signIn before ON_CREATE throws
    // UninitializedPropertyAccessException.
    private lateinit var googleSignInClient: GoogleSignInClient

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestProfile()
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(contextDelegate.context, gso)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        scope.cancel()
    }

    override fun signIn() {
        val account = GoogleSignIn.getLastSignedInAccount(contextDelegate.context)
        if (account != null) {
            validateAndComplete(account)
        } else {
            val signInIntent = googleSignInClient.signInIntent
            contextDelegate.startActivityForResult(signInIntent, requestCode)
        }
    }

    // Returns true only for this delegate's request code, telling the host the result was
    // consumed; with the default 3001, a result for 3002 is ignored and returns false.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == this.requestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleCompletedTask(task)
        }
        return requestCode == this.requestCode
    }

    private fun handleCompletedTask(completedTask: Task<GoogleSignInAccount>) {
        try {
            // A failed task rethrows its ApiException here, for example when the user backs out of
            // the chooser, and the catch below reports it.
            val googleSignInAccount = completedTask.getResult(ApiException::class.java)
            if (googleSignInAccount != null) {
                validateAndComplete(googleSignInAccount)
            } else {
                reportError(AuthException("Internal auth error."))
            }
        } catch (e: ApiException) {
            reportError(e)
        }
    }

    // Signing out after reporting means getLastSignedInAccount returns null on the next signIn, so
    // the user sees the sign-in activity again.
    private fun reportError(throwable: Throwable) {
        Logger.e(throwable)

        onError(throwable)
        googleSignInClient.signOut()
    }

    private fun completeSignIn(googleAuthData: GoogleAuthData) {
        Logger.d("onSignInSuccess($googleAuthData)")
        onLoginComplete(googleAuthData)
        googleSignInClient.signOut()
    }

    private fun validateAndComplete(account: GoogleSignInAccount) {
        Logger.d(
            "validateAndComplete(%s) userId = %s token = %s",
            GoogleAccountFormatter.format(account),
            account.id,
            account.idToken
        )

        scope.launch {
            val token = try {
                withContext(Dispatchers.IO) {
                    requestToken(contextDelegate.context, account)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                reportError(e)
                return@launch
            }

            // Both null and "" count as failures; only a non-empty token reaches onLoginComplete.
            if (token.isNullOrEmpty()) {
                reportError(AuthException("Token is null or empty ($token)."))
            } else {
                completeSignIn(
                    GoogleAuthData(
                        token,
                        account.email,
                        account.givenName,
                        account.familyName
                    )
                )
            }
        }
    }

    companion object {
        private fun requestToken(context: Context, account: GoogleSignInAccount): String? {
            // The "oauth2:" prefix asks for an access token for the email and profile scopes;
            // getToken blocks, which is why it is only called inside the IO dispatcher.
            return GoogleAuthUtil.getToken(context, account.account, "oauth2:email profile")
        }
    }
}
