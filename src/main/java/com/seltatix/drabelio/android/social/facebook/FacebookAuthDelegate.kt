package com.seltatix.drabelio.android.social.facebook

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.facebook.FacebookException
import com.facebook.login.d0_2
import com.facebook.login.f0_2
import delegates.ContextDelegate
import n3.b0_2
import n3.e0_2
import n3.g0_2
import n3.m_2
import n3.n_2
import n3.z_2
import org.json.JSONException
import org.json.JSONObject
import socialauth.FacebookAuthConfig
import socialauth.FacebookAuthData
import socialauth.FacebookAuthListener
import socialauth.SocialLoginDelegate
import socialauth.getDateOrNull
import socialauth.getGenderOrNull
import socialauth.getStringOrNull
import socialauth.logInWithReadPermissions

class FacebookAuthDelegate
@JvmOverloads constructor(
    private val contextDelegate: ContextDelegate,
    private val listener: FacebookAuthListener,
    private val config: FacebookAuthConfig = FacebookAuthConfig()
) : LifecycleObserver, SocialLoginDelegate {

    private var callbackManager: m_2? = null
    private var graphTask: e0_2? = null

    // LifecycleObserver

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        ap.a_2.d("onCreate()")

        // The same check guards onDestroy. When it fails, callbackManager stays null and
        // onActivityResult returns false.
        if (z_2.F()) {
            callbackManager = m_2.a_2.a()
            d0_2.j.c().s(callbackManager, FacebookLoginCallback())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        ap.a_2.d("onDestroy()")

        if (z_2.F()) {
            d0_2.j.c().z(callbackManager)
            // Stops a profile request still in flight.
            graphTask?.cancel(true)
        }
    }

    // SocialLoginDelegate

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        ap.a_2.d("onActivityResult($requestCode, $resultCode, $data) callbackManager = $callbackManager")

        // False when no callback manager was created, so the caller can handle the result itself.
        return callbackManager?.a(requestCode, resultCode, data) ?: false
    }

    override fun signIn() {
        ap.a_2.d("signIn()")

        val token = n3.a_2.o.e()

        // A valid existing token skips the login flow and goes straight to success or the profile
        // request.
        if (hasValidToken(token)) {
            token?.let(::proceedWithToken)
        } else {
            ap.a_2.d("signIn()..loginWithReadPermissions")
            logInWithReadPermissions(contextDelegate, d0_2.j.c(), listOf(*permissions))
        }
    }

    private fun requestProfile(accessToken: n3.a_2) {
        // With a null obj every profile field is null. A JSONException goes to notifyError rather
        // than success.
        val request = b0_2.n.y(accessToken) { obj: JSONObject?, _: g0_2? ->
            try {
                FacebookAuthData(
                    accessToken.n(),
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
        // Only these fields are returned, so they must cover every key read in the callback above.
        parameters.putString("fields", "id,first_name,last_name,email,gender,birthday")
        request.G(parameters)

        // Kept so onDestroy can cancel the request.
        graphTask = request.l()
    }

    private fun proceedWithToken(accessToken: n3.a_2) {
        ap.a_2.d("proceedWithToken($accessToken)")

        if (config.fetchProfile) {
            requestProfile(accessToken)
        } else {
            notifySuccess(FacebookAuthData(accessToken.n()))
        }
    }

    // A token counts only when n() is non-empty and p() is false.
    private fun hasValidToken(accessToken: n3.a_2?): Boolean =
        accessToken != null && accessToken.n() != null && accessToken.n().isNotEmpty() && !accessToken.p()

    private fun notifySuccess(facebookAuthData: FacebookAuthData) {
        ap.a_2.d("notifySuccess($facebookAuthData)")
        listener.onSuccess(facebookAuthData)
        // Runs after the listener has been told of success.
        if (!config.stayLoggedIn)
            d0_2.j.c().o()
    }

    private fun notifyError(error: Throwable) {
        ap.a_2.f(error, "notifyError($error)")
        listener.onError(error)
    }

    private fun notifyCancel() {
        ap.a_2.d("notifyCancel()")
        listener.onCanceled()
    }

    private inner class FacebookLoginCallback : n_2<f0_2> {
        override fun onSuccess(loginResult: f0_2) = proceedWithToken(loginResult.a())

        override fun onCancel() = notifyCancel()

        override fun a(error: FacebookException) {
            notifyError(error)
            // With stayLoggedIn and a valid token still present, the same call used in
            // notifySuccess runs after the error is reported.
            if (config.stayLoggedIn && hasValidToken(n3.a_2.o.e()))
                d0_2.j.c().o()
        }
    }

    companion object {
        private val permissions = arrayOf("public_profile", "email")
    }
}
