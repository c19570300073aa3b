package com.seltatix.drabelio.feature.authentication.signin

import android.content.Intent
import app.analytics.BaseSubscriber
import app.location2.TypeRegistry
import app.logging.Logger
import app.ui.util.RxUtils
import app.ui.util.Validators
import app.userproperties.ImmutableUserProperties
import app.userproperties.LabelUserProperty
import app.userproperties.PasswordProperty
import contract.LogInView
import login.LoginModule
import uf.AuthenticatedFrom

/**
 * Signs in by e-mail and password, or with a Google/Facebook result, through the account the
 * application gave the login feature (LoginModule); the screen is attached while it is started.
 */
class LogInPresenter(
    private val authFrom: AuthenticatedFrom
) : BaseSubscriber() {

    private val view: LogInView?
        get() = target as LogInView?

    fun attach(view: LogInView) = setTarget(view)

    fun detach() = reset()

    fun start() {
        Logger.log("logIn start($authFrom)")
    }

    /** Sign-in is offered once both fields hold something. */
    fun onFieldsChanged(email: String, password: String) {
        if (email.isNotBlank() && password.isNotEmpty()) view?.enableSignIn() else view?.disableSignIn()
    }

    /** Each invalid field is marked; only a valid e-mail with a password is sent. */
    fun signIn(email: String, password: String) {
        val emailValid = Validators.isValidEmail(email.trim())
        if (!emailValid) view?.showEmailError()
        if (password.isEmpty()) view?.showPasswordError()
        if (!emailValid || password.isEmpty()) return
        logIn(ImmutableUserProperties(LabelUserProperty(email.trim()), PasswordProperty(password)))
    }

    fun onRegisterClick() {
        view?.navigateToSignUp()
    }

    /** A guest goes on without signing in. */
    fun onGuestClick() {
        view?.dismissAndClose()
    }

    /** The Google/Facebook result (its token, e-mail and names) signs in to the account with that e-mail. */
    fun handleSocialSuccess(result: TypeRegistry) {
        logIn(result)
    }

    /** Results the social sign-in did not take are not the presenter's. */
    @Suppress("UNUSED_PARAMETER")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    private fun logIn(credentials: TypeRegistry) {
        view?.showLoading()
        addSubscription(
            RxUtils.runAsSingle(
                { LoginModule.dependencies.userProvider.logIn(credentials) },
                { view?.onSignInSuccess() },
                { throwable -> view?.showError(throwable) }
            )
        )
    }
}
