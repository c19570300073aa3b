/*
 * Connects Google and Facebook sign-in to one set of callbacks for a host screen. Each manager is
 * built with the context delegate and registered on its lifecycle owner. Results from either
 * provider are turned into a request by GoogleSignInRequests and passed to onSuccess, and errors
 * go to onError. The host must route its activity results through onActivityResult.
 */
package app.auth2

import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import app.host.ContextDelegate
import app.location2.TypeRegistry
import auth.facebook.FacebookActivityResultHandler
import auth.facebook.FacebookAuthData
import auth.facebook.FacebookAuthListener
import auth.facebook.FacebookLoginManager
import auth.google.GoogleAuthData
import auth.google.GoogleAuthManager

class SignInLifecycleObserver(
    private val contextDelegate: ContextDelegate,
    val onSuccess: (TypeRegistry) -> Unit,
    val onError: (Throwable) -> Unit,
    val onCancel: () -> Unit = {},
    val allowFacebook: Boolean,
) :
    LifecycleObserver {
    private val signInObserver =
        GoogleAuthManager(contextDelegate, ::deliverSuccess, ::deliverError)

    init {
        // Runs after signInObserver is set, because Kotlin runs initialisers and init blocks in
        // declaration order; the cast throws ClassCastException if the manager is not a
        // LifecycleObserver.
        contextDelegate.lifecycleOwner.lifecycle.addObserver(signInObserver as LifecycleObserver)
    }

    private val facebookObserver: FacebookActivityResultHandler =
        FacebookLoginManager(contextDelegate, object : FacebookAuthListener {
            override fun onSuccess(facebookAuthData: FacebookAuthData) {
                this@SignInLifecycleObserver.onSuccess(
                    GoogleSignInRequests.buildAuthRequest(
                        facebookAuthData,
                        allowFacebook
                    )
                )
            }

            // A Facebook cancellation goes only to onCancel, which does nothing by default.
            override fun onCanceled() {
                onCancel()
            }

            override fun onError(error: Throwable) {
                this@SignInLifecycleObserver.onError(error)
            }
        })

    init {
        contextDelegate.lifecycleOwner.lifecycle.addObserver(facebookObserver as LifecycleObserver)
    }

    private fun deliverSuccess(it: GoogleAuthData) =
        onSuccess(GoogleSignInRequests.buildGoogleRequest(it))

    private fun deliverError(t: Throwable) =
        onError(t)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // A true result means Facebook claimed the request code, so the Google manager never sees
        // it.
        if (facebookObserver.onActivityResult(requestCode, resultCode, data)) {
            return true
        }
        return signInObserver.onActivityResult(requestCode, resultCode, data)
    }
}
