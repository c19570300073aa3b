/*
 * Runs a Facebook login tied to a lifecycle owner and reports the outcome to a
 * FacebookAuthListener. On create it registers a login callback with the SDK's LoginManager, and
 * the host must forward activity results through onActivityResult so the callback manager can
 * deliver them. A successful login either reports the bare token or first fetches profile fields
 * with an asynchronous Graph "me" request, depending on the config. After success the SDK session
 * is logged out unless keepLoggedIn is set, and destroy unregisters the callback and cancels any
 * pending profile request.
 */
package auth.facebook

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.host.ContextDelegate
import com.facebook.FacebookException
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class FacebookLoginManager(
    private val contextDelegate: ContextDelegate,
    private val listener: FacebookAuthListener,
    private val config: FacebookManagerConfig = FacebookManagerConfig()
) : LifecycleObserver, FacebookActivityResultHandler {

    /**
     * Stays null when the FacebookSdk.isInitialized() check fails in onCreate, so onActivityResult then reports false.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Holds the latest profile request so onDestroy can cancel it, and each requestUserInfo call
     * replaces it.
     */
    private var request: GraphRequestAsyncTask? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.log("onCreate()")
        if (FacebookSdk.isInitialized()) {
            callbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance().registerCallback(callbackManager, LoginCallback())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.log("onDestroy()")
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().unregisterCallback(callbackManager)
            request?.cancel(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        Logger.log("onActivityResult($requestCode, $resultCode, $data) callbackManager = $callbackManager")
        return callbackManager?.onActivityResult(requestCode, resultCode, data) ?: false
    }

    private inner class LoginCallback : FacebookCallback<LoginResult> {
        override fun onError(error: FacebookException) {
            notifyError(error)
            // A failed login also ends a still valid session when the session is meant to be kept
            if (config.keepLoggedIn && checkValidToken(AccessToken.getCurrentAccessToken())) {
                LoginManager.getInstance().logOut()
            }
        }

        override fun onSuccess(loginResult: LoginResult) {
            proceedWithToken(loginResult.accessToken)
        }

        override fun onCancel() {
            notifyCancel()
        }
    }

    private fun checkValidToken(token: AccessToken?): Boolean {
        return token != null && !token.token.isNullOrEmpty() && !token.isExpired
    }

    private fun requestUserInfo(token: AccessToken) {
        val graphRequest = GraphRequest.newMeRequest(token) { json, _ ->
            onUserInfoResponse(token, json)
        }
        val bundle = Bundle()
        // Limits the Graph response to the fields that onUserInfoResponse parses.
        bundle.putString("fields", "id,first_name,last_name,email,gender,birthday")
        graphRequest.setParameters(bundle)
        request = graphRequest.executeAsync()
    }

    /**
     * When json is null, every profile field is null but success is still reported with the token
     * alone.
     */
    private fun onUserInfoResponse(token: AccessToken, json: JSONObject?) {
        try {
            notifySuccess(
                FacebookAuthData(
                    token.token,
                    email = json?.parseString("email"),
                    birthday = json?.parseBirthday("birthday"),
                    gender = json?.parseGender("gender"),
                    firstName = json?.parseString("first_name"),
                    lastName = json?.parseString("last_name"),
                    id = json?.parseString("id")
                )
            )
        } catch (ex: JSONException) {
            // getString throws this when a field is present but can't be read as a string, and the
            // listener then gets onError instead of onSuccess.
            notifyError(ex)
        }
    }

    private fun notifyError(throwable: Throwable) {
        Logger.error(throwable, "notifyError($throwable)")
        listener.onError(throwable)
    }

    private fun notifyCancel() {
        Logger.log("notifyCancel()")
        listener.onCanceled()
    }

    private fun notifySuccess(data: FacebookAuthData) {
        Logger.log("notifySuccess($data)")
        listener.onSuccess(data)
        // With keepLoggedIn false, the SDK session is ended right after the listener has been told
        // of success.
        if (!config.keepLoggedIn) {
            LoginManager.getInstance().logOut()
        }
    }

    private fun proceedWithToken(token: AccessToken) {
        Logger.log("proceedWithToken($token)")
        // With loadUserInfo set, the listener hears nothing until the Graph response arrives.
        if (config.loadUserInfo) {
            requestUserInfo(token)
        } else {
            notifySuccess(FacebookAuthData(token.token))
        }
    }

    companion object {
        private val READ_PERMISSIONS = arrayOf("public_profile", "email")
    }
}
