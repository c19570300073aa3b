package auth.facebook

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.host.ContextDelegate
import com.facebook.FacebookException
import com.facebook.a_2
import com.facebook.i_2
import com.facebook.j_2
import com.facebook.k_2
import com.facebook.login.b0_2
import com.facebook.login.d0_2
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class FacebookLoginManager(
    private val contextDelegate: ContextDelegate,
    private val listener: FacebookAuthListener,
    private val config: FacebookManagerConfig = FacebookManagerConfig()
) : LifecycleObserver, FacebookActivityResultHandler {

    /**
     * Stays null when the i_2.F() check fails in onCreate, so onActivityResult then reports false.
     */
    private var callbackManager: j3.f_2? = null
    private var request: k_2? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.log("onCreate()")
        if (i_2.F()) {
            callbackManager = j3.f_2.a_2.a()
            b0_2.f.c().i(callbackManager, LoginCallback())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.log("onDestroy()")
        if (i_2.F()) {
            b0_2.f.c().l(callbackManager)
            // Cancels a user-info request still running when the owner is destroyed.
            request?.cancel(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        Logger.log("onActivityResult($requestCode, $resultCode, $data) callbackManager = $callbackManager")
        // Returning false tells the caller this result was not handled here.
        return callbackManager?.a(requestCode, resultCode, data) ?: false
    }

    private inner class LoginCallback : j3.g_2<d0_2> {
        override fun a(error: FacebookException) {
            notifyError(error)
            // A failed login also ends a still valid session when the session is meant to be kept
            if (config.keepLoggedIn && checkValidToken(a_2.o.e())) {
                b0_2.f.c().g()
            }
        }

        override fun onSuccess(loginResult: d0_2) {
            proceedWithToken(loginResult.a())
        }

        override fun onCancel() {
            notifyCancel()
        }
    }

    private fun checkValidToken(token: a_2?): Boolean {
        return token != null && !token.m().isNullOrEmpty() && !token.o()
    }

    private fun requestUserInfo(token: a_2) {
        val graphRequest = j_2.n.y(token) { json, _ ->
            onUserInfoResponse(token, json)
        }
        val bundle = Bundle()
        // These must match the keys read in onUserInfoResponse; a field the response omits stays
        // null.
        bundle.putString("fields", "id,first_name,last_name,email,gender,birthday")
        graphRequest.G(bundle)
        // Kept so that onDestroy can cancel it.
        request = graphRequest.l()
    }

    /**
     * When json is null, only the token is reported and every profile field stays null.
     */
    private fun onUserInfoResponse(token: a_2, json: JSONObject?) {
        try {
            notifySuccess(
                FacebookAuthData(
                    token.m(),
                    email = json?.parseString("email"),
                    birthday = json?.parseBirthday("birthday"),
                    gender = json?.parseGender("gender"),
                    firstName = json?.parseString("first_name"),
                    lastName = json?.parseString("last_name"),
                    id = json?.parseString("id")
                )
            )
        } catch (ex: JSONException) {
            // A parse failure reports an error instead of success, so no partial data is
            // delivered.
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
        // Runs only after the listener has been notified, on every success when keepLoggedIn is
        // false.
        if (!config.keepLoggedIn) {
            b0_2.f.c().g()
        }
    }

    private fun proceedWithToken(token: a_2) {
        Logger.log("proceedWithToken($token)")
        // With loadUserInfo, success is reported only once the profile request answers.
        if (config.loadUserInfo) {
            requestUserInfo(token)
        } else {
            notifySuccess(FacebookAuthData(token.m()))
        }
    }

    companion object {
        private val READ_PERMISSIONS = arrayOf("public_profile", "email")
    }
}
