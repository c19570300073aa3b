/*
 * Sends social sign-in requests to a Google or a Facebook handler and funnels their outcomes into
 * one set of callbacks. Both handlers are built at construction and registered on the host's
 * lifecycle. Each provider's success result is converted by the mapper to a common result type
 * before it reaches onSuccess. Activity results must be forwarded through onActivityResult so that
 * a handler can consume the result of the flow it started.
 */
package com.seltatix.apps.stock.views.auth

import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import com.seltatix.drabelio.android.social.facebook.FacebookAuthDelegate
import com.seltatix.drabelio.android.social.google.GoogleAuthDelegate
import auth.facebook.FacebookAuthData
import socialauth.SocialLoginDelegate as FacebookAuthHandler
import auth.facebook.FacebookAuthListener
import socialauth.SocialLoginDelegate as GoogleAuthHandler
import app.location2.TypeRegistry as AuthResult
import app.host.ContextDelegate
import social.AuthResultMapper
import social.SocialProvider

class SocialAuthDelegate(
    private val contextDelegate: ContextDelegate,
    val onSuccess: (AuthResult) -> Unit,
    val onError: (Throwable) -> Unit,
    val onCancel: () -> Unit = { }
) : LifecycleObserver {

    private val googleAuthDelegate: GoogleAuthHandler = GoogleAuthDelegate(
        contextDelegate,
        onLoginComplete = { gc -> onSuccess(AuthResultMapper.fromGoogle(gc)) },
        onError = onError
    )

    init {
        // Init blocks and property initializers run in textual order, so this block must stay
        // below googleAuthDelegate; above it, the property would still be null when cast.
        contextDelegate.lifecycleOwner.lifecycle.addObserver(googleAuthDelegate as LifecycleObserver)
    }

    private val facebookAuthDelegate: FacebookAuthHandler = FacebookAuthDelegate(
        contextDelegate,
        object : FacebookAuthListener {
            override fun onSuccess(result: FacebookAuthData) {
                this@SocialAuthDelegate.onSuccess(AuthResultMapper.fromFacebook(result))
            }

            override fun onCanceled() {
                this@SocialAuthDelegate.onCancel()
            }

            override fun onError(error: Throwable) {
                this@SocialAuthDelegate.onError(error)
            }
        }
    )

    init {
        contextDelegate.lifecycleOwner.lifecycle.addObserver(facebookAuthDelegate as LifecycleObserver)
    }

    fun signIn(authProvider: SocialProvider) {
        when (authProvider) {
            SocialProvider.Google -> googleAuthDelegate.signIn()
            SocialProvider.Facebook -> facebookAuthDelegate.signIn()
            // Apple throws NotImplementedError; any other provider value falls through and does
            // nothing.
            SocialProvider.Apple -> throw NotImplementedError()
            else -> Unit
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Short-circuits: Google sees the result only if Facebook returns false, and the return
        // tells the caller whether either handler consumed it.
        return facebookAuthDelegate.onActivityResult(requestCode, resultCode, data)
            || googleAuthDelegate.onActivityResult(requestCode, resultCode, data)
    }
}
