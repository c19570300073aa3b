/*
 * Runs Facebook sign-in and reports the outcome to a FacebookAuthListener as success, error or
 * cancellation. It relies on lifecycle events: ON_CREATE registers the login callback only when
 * the SDK is initialized, and the host must forward activity results through onActivityResult.
 * signIn reuses a current unexpired token or else starts a read-permission login. Both paths reach
 * proceedWithToken, which can fetch profile fields before notifying success.
 */
package com.seltatix.drabelio.android.social.facebook

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.host.ContextDelegate
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphResponse
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookSdk
import org.json.JSONException
import org.json.JSONObject
import socialauth.FacebookAuthConfig
import auth.facebook.FacebookAuthData
import auth.facebook.FacebookAuthListener
import socialauth.SocialLoginDelegate
import auth.facebook.parseBirthday as getDateOrNull
import auth.facebook.parseGender as getGenderOrNull
import auth.facebook.parseString as getStringOrNull
import socialauth.logInWithReadPermissions
import timber.log.Timber
import com.facebook.AccessToken

class FacebookAuthDelegate
@JvmOverloads constructor(
    private val contextDelegate: ContextDelegate,
    private val listener: FacebookAuthListener,
    private val config: FacebookAuthConfig = FacebookAuthConfig()
) : LifecycleObserver, SocialLoginDelegate {

    // Null until onCreate runs with the SDK initialized; until then onActivityResult reports
    // false, so results count as unhandled.
    private var callbackManager: CallbackManager? = null
    // Kept so onDestroy can cancel a profile request still in flight.
    private var graphTask: GraphRequestAsyncTask? = null

    // LifecycleObserver

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Timber.d("onCreate()")

        if (FacebookSdk.isInitialized()) {
            callbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Timber.d("onDestroy()")

        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().unregisterCallback(callbackManager)
            graphTask?.cancel(true)
        }
    }

    // SocialLoginDelegate

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        Timber.d("onActivityResult($requestCode, $resultCode, $data) callbackManager = $callbackManager")

        // True only when the callback manager exists and claims the request code; a null manager
        // yields false.
        return callbackManager?.onActivityResult(requestCode, resultCode, data) ?: false
    }

    override fun signIn() {
        Timber.d("signIn()")

        val token = AccessToken.getCurrentAccessToken()

        if (hasValidToken(token)) {
            // hasValidToken already ruled out null, so let only unwraps the nullable type.
            token?.let(::proceedWithToken)
        } else {
            Timber.d("signIn()..loginWithReadPermissions")
            logInWithReadPermissions(contextDelegate, LoginManager.getInstance(), listOf(*permissions))
        }
    }

    private fun requestProfile(accessToken: AccessToken) {
        // The callback builds the auth data from whichever requested fields the response holds; a
        // null object still succeeds, with the token and all-null profile fields.
        val request = GraphRequest.newMeRequest(accessToken) { obj: JSONObject?, _: GraphResponse? ->
            try {
                FacebookAuthData(
                    accessToken.token,
                    obj?.getStringOrNull("email"),
                    obj?.getDateOrNull("birthday"),
                    obj?.getGenderOrNull("gender"),
                    obj?.getStringOrNull("first_name"),
                    obj?.getStringOrNull("last_name"),
                    obj?.getStringOrNull("id")
                ).also {
                    notifySuccess(it)
                }
            } catch (e: JSONException) {
                notifyError(e)
            }
        }

        val parameters = Bundle()
        // Graph returns only the fields named here, matching the keys read in the callback above.
        parameters.putString("fields", "id,first_name,last_name,email,gender,birthday")
        request.setParameters(parameters)

        graphTask = request.executeAsync()
    }

    private fun proceedWithToken(accessToken: AccessToken) {
        Timber.d("proceedWithToken($accessToken)")

        if (config.fetchProfile) {
            requestProfile(accessToken)
        } else {
            // Without profile fetching, success carries only the token string.
            notifySuccess(FacebookAuthData(accessToken.token))
        }
    }

    // A token counts only when its token is non-empty and it has not expired.
    private fun hasValidToken(accessToken: AccessToken?): Boolean =
        accessToken != null && accessToken.token != null && accessToken.token.isNotEmpty() && !accessToken.isExpired

    private fun notifySuccess(facebookAuthData: FacebookAuthData) {
        Timber.d("notifySuccess($facebookAuthData)")
        listener.onSuccess(facebookAuthData)
        // Logging out after reporting clears the current token, so the next signIn starts the
        // login flow again.
        if (!config.stayLoggedIn)
            LoginManager.getInstance().logOut()
    }

    private fun notifyError(error: Throwable) {
        Timber.e(error, "notifyError($error)")
        listener.onError(error)
    }

    private fun notifyCancel() {
        Timber.d("notifyCancel()")
        listener.onCanceled()
    }

    private inner class FacebookLoginCallback : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) = proceedWithToken(loginResult.accessToken)

        override fun onCancel() = notifyCancel()

        override fun onError(error: FacebookException) {
            notifyError(error)
            // With stayLoggedIn, a login error also clears a still-valid cached token so the next
            // attempt starts fresh; without it, nothing is logged out here.
            if (config.stayLoggedIn && hasValidToken(AccessToken.getCurrentAccessToken()))
                LoginManager.getInstance().logOut()
        }
    }

    companion object {
        /**
         * Read permissions that signIn requests; the email field of the profile request depends on
         * the email permission.
         */
        private val permissions = arrayOf("public_profile", "email")
    }
}
