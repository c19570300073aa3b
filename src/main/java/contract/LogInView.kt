package contract

/** The e-mail sign-in screen as LogInPresenter drives it. */
interface LogInView {
    fun onSignInSuccess()

    fun navigateToSignUp()

    fun showEmailError()

    fun showPasswordError()

    fun showError(e: Throwable)

    fun showLoading()

    fun enableSignIn()

    fun disableSignIn()

    fun requestCredentials()

    fun dismissAndClose()
}
