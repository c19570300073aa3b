package xf

import app.location2.TypeRegistry
import org.joda.time.format.DateTimeFormatter

/**
 * The e-mail sign-up screen as its presenter drives it: the sign-up view DefaultSignUpPresenter
 * drives, under the screen's own names.
 */
interface SignUpView : com.seltatix.drabelio.feature.authentication.signup.SignUpView {
    fun showLoading()

    fun hideLoading()

    fun hideValidationErrors()

    fun handleSocialAuthFailure()

    fun onSignUpSucceeded()

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()

    override fun dismissKeyboard() = handleSocialAuthFailure()

    override fun onSignUpComplete() = onSignUpSucceeded()

    override fun onSignUpDismissed() = onSignUpSucceeded()
}

/** A presenter attached to its screen while the screen is started. */
interface Presenter<V> {
    fun attach(view: V)

    fun start()

    fun stop()

    fun submit(userInfo: TypeRegistry)

    fun getBirthdayFormatter(): DateTimeFormatter
}
