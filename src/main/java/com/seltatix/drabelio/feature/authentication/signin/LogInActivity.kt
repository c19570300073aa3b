/*
 * Implements the sign-in screen: it sends form input, button taps and social sign-in results to a
 * presenter, and carries out the view callbacks the presenter makes. onCreate inflates the layout,
 * builds the presenter from the intent's origin extra and wires the listeners. onStart attaches
 * the presenter and pushes the current field values; onStop detaches it. Email and password
 * sign-in stops before reaching the presenter when the connectivity check fails. Activity results
 * go to the social delegate first and reach the presenter only when the delegate reports them
 * unhandled.
 */
package com.seltatix.drabelio.feature.authentication.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import com.seltatix.apps.stock.views.auth.SocialAuthDelegate
import ci.LoadingIndicator
import dialogs.PromptDialogs
import fi.BaseConfirmationActivity
import app.ui.util.ConnectivityChecker as NetworkChecker
import qe.CredentialHelper
import app.host.ActivityHost as SocialAuthHost
import sf.AuthRouter
import auth.DrawableRes
import auth.StringRes
import uf.AuthenticatedFrom
import ue.ErrorDialogs
import databinding.LoginBinding
import contract.LogInView
import social.SocialProvider
import errors.ErrorMessageMapper

class LogInActivity : BaseConfirmationActivity(), LogInView {

	private lateinit var binding: LoginBinding
	private lateinit var presenter: LogInPresenter
    private lateinit var socialAuthDelegate: SocialAuthDelegate
    /**
     * False means the password is masked; the toggle listener reads it before flipping it.
     */
    private var passwordVisible: Boolean = false


	/**
	 * Reads both fields fresh on each call; it runs after every edit to either field and again in
	 * onStart.
	 */
	private fun notifyFieldsChanged() {
		presenter.onFieldsChanged(binding.emailInput.text.toString(), binding.passwordInput.text.toString())
	}

	private fun attemptSignIn() {
        // When offline, a prompt dialog is shown and the presenter never receives the credentials.
        if (!NetworkChecker.isConnected(this)) {
            PromptDialogs.show(supportFragmentManager, this, true)
            return
        }
		presenter.signIn(binding.emailInput.text.toString(), binding.passwordInput.text.toString())
	}

	fun createPresenter(): LogInPresenter {
		return LogInPresenter(getAuthenticatedFrom())
	}

	fun closeScreen() {
		finish()
	}

	private fun getAuthenticatedFrom(): AuthenticatedFrom {
		// Reads the extra that createIntent stores under the same key; a missing extra falls back
		// to Default. The intent is read again on every call, including in onSignInSuccess.
		val authenticatedFrom: AuthenticatedFrom? = intent.getSerializableExtra("authenticated_from_key") as AuthenticatedFrom?
		return authenticatedFrom ?: AuthenticatedFrom.Default
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = LoginBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// The presenter exists from here on but receives view callbacks only after attach in
		// onStart.
		presenter = createPresenter()
		setTitle(getString(StringRes.close))
		setupToolbar()

        // Password visibility toggle
		binding.passwordToggle.setOnClickListener {
			if (!passwordVisible) {
				binding.passwordToggle.setImageDrawable(ContextCompat.getDrawable(applicationContext, DrawableRes.visibilityOffIcon))
				binding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
				binding.passwordToggle.contentDescription = getString(StringRes.hidePasswordAda)
			} else {
				binding.passwordToggle.setImageDrawable(ContextCompat.getDrawable(applicationContext, DrawableRes.visibilityIcon))
				binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
				binding.passwordToggle.contentDescription = getString(StringRes.showPasswordAda)
			}
			passwordVisible = !passwordVisible
		}

		// Text watchers for form validation
		val watcher = object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable) {
                notifyFieldsChanged()
			}
		}
		binding.emailInput.addTextChangedListener(watcher)
		binding.passwordInput.addTextChangedListener(watcher)

		binding.emailInput.clearFocus()

		// Sign in button
		binding.signInButton.setOnClickListener { attemptSignIn() }

		// Register button
		binding.registerButton.setOnClickListener {
			presenter.onRegisterClick()
		}
        // The help button uses the same presenter handler as the register button.
        binding.helpButton.setOnClickListener {
            presenter.onRegisterClick()
        }

		// Guest button
		binding.guestButton.setOnClickListener {
			presenter.onGuestClick()
		}

		// Social Sign-In
		setupSocialAuth()
	}

	override fun onStart() {
		super.onStart()
		presenter.attach(this)
		presenter.start()
        // Runs after attach, so the presenter can enable or disable the sign-in button for text
        // already in the fields.
        notifyFieldsChanged()
	}

	override fun onStop() {
		super.onStop()
		presenter.detach()
	}

	override fun onSignInSuccess() {
		// Routing uses the same origin the presenter was built with; finish then removes this
		// screen from the back stack.
		val from = getAuthenticatedFrom()
		AuthRouter.getInstance().routeAfterSignIn(this, from)
		finish()
	}

	override fun navigateToSignUp() {
		AuthRouter.getInstance().routeToSignUp(this)
	}

	override fun getCloseContentDescription(): String {
		// Inserts the close label into the format string, giving the toolbar close button its
		// spoken description.
		return String.format(getString(StringRes.closeElementAda), getString(StringRes.close))
	}

	override fun showEmailError() {
		binding.emailLayout.error = getString(StringRes.emailError)
	}

	override fun showPasswordError() {
		binding.passwordLayout.error = getString(StringRes.passwordError)
	}

	override fun showError(e: Throwable) {
		ErrorDialogs.show(this, ErrorMessageMapper.map(this, e))
        // Also hides the loading indicator, so social sign-in failures clear any indicator that
        // was showing.
        hideLoading()
	}

	override fun showLoading() {
		LoadingIndicator.show(this, true)
	}

	fun hideLoading() {
		LoadingIndicator.hide()
	}

	override fun enableSignIn() {
		binding.signInButton.isEnabled = true
	}

	override fun disableSignIn() {
		binding.signInButton.isEnabled = false
	}

	override fun requestCredentials() {
		CredentialHelper.request(this)
	}

	override fun dismissAndClose() {
		LoadingIndicator.hide()
		closeScreen()
	}

    private fun setupSocialAuth() {
        // A successful social sign-in hands its JWT to the presenter, and failures go through
        // showError. The delegate is created in onCreate, before onActivityResult can use it.
        socialAuthDelegate = SocialAuthDelegate(
            SocialAuthHost(this, this),
            { jwt -> presenter.handleSocialSuccess(jwt) },
            { t -> showError(t) }
        )

        binding.socialButtons.facebookButton.setOnClickListener { socialAuthDelegate.signIn(SocialProvider.Facebook) }
        binding.socialButtons.googleButton.setOnClickListener { socialAuthDelegate.signIn(SocialProvider.Google) }
        binding.socialButtons.appleButton.setOnClickListener { socialAuthDelegate.signIn(SocialProvider.Apple) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // True means the delegate consumed the result; otherwise both the superclass and the
        // presenter see it.
        if (!socialAuthDelegate.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
            presenter.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object LogInLauncher {

		@JvmStatic
		fun createIntent(context: Context, authenticatedFrom: AuthenticatedFrom): Intent {
			return Intent(context, LogInActivity::class.java)
				.putExtra("authenticated_from_key", authenticatedFrom)
		}

		/**
		 * Launches the screen and then records the origin with the router's tracker.
		 */
		fun start(activity: Activity, authenticatedFrom: AuthenticatedFrom) {
			activity.startActivity(createIntent(activity, authenticatedFrom))
			AuthRouter.tracker()
				.track(authenticatedFrom)
		}
	}
}
