/*
 * Runs the sign-up screen as a passive view driven by a Presenter. onCreate inflates the binding,
 * builds the presenter through the overridable createPresenter and wires every listener; onStart
 * attaches and starts the presenter, and onStop stops it. Pressing continue checks connectivity,
 * may ask for age confirmation, then gathers the visible form fields into a UserInfo for
 * presenter.submit. The presenter answers through the SignUpView methods, and showValidationErrors
 * maps each failing property class to its field, scrolling only to the first. Social buttons go
 * through a SocialAuthDelegate, and the AuthenticatedFrom intent extra decides the sign-in link,
 * the presenter argument and the routing after success.
 */
package com.seltatix.drabelio.feature.authentication.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.view.ViewCompat
import ci.LoadingIndicator
import ci.ConfirmationDialog
import com.seltatix.apps.stock.views.auth.SocialAuthDelegate
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import fi.BaseConfirmationActivity
import if_.AuthResult
import if_.ValidationError
import java.util.ArrayList
import kotlin.reflect.KClass
import org.joda.time.LocalDate
import qe.CredentialHelper
import rf.BirthdayProperty
import rf.EmailProperty
import rf.FirstNameProperty
import rf.LastNameProperty
import rf.PasswordProperty
import rf.UserInfo
import sf.AuthRouter
import com.seltatix.apps.stock.R
import uf.AuthenticatedFrom
import uf.DuplicateError
import uf.ErrorDescription
import uf.InvalidError
import uf.MissingError
import uf.UnderageError
import uf.WeakError
import xf.Presenter
import xf.SignUpView
import errors.ErrorMessageMapper
import ue.ErrorDialogs
import dialogs.PromptDialogs
import ei.LinkSpans
import vf.ActivitySignUpBinding
import app.ui.util.ConnectivityChecker as NetworkChecker
import eb.WindowInsetsHelper
import vc.TextViewHelper
import qe.ActivityNavigator
import te.DatePickerHelper
import app.ui.util.ErrorClearingWatcher
import app.ui.util.AutoCapitalizeWatcher as FieldChangeWatcher
import form.ErrorHighlighter as ValidationHighlighter
import logging.Logger
import app.dashin.CheckboxChangedEvent as TobaccoOptInProperty
import age.verification.FormValidator as AgeUtils
import rf.TobaccoAgreementProperty
import rf.NewsletterProperty
import rf.PasswordConfirmProperty
import app.host.ActivityHost as SocialAuthHost
import social.SocialProvider
import app.userproperties.TextUserProperty as PhoneNumberProperty

/**
 * Sign-up screen: collects the user's details, validates them through the presenter
 * and offers social sign-in.
 */
open class SignUpActivity : BaseConfirmationActivity(), SignUpView {
    /**
     * Set in onCreate via createPresenter, so subclasses can supply their own. Later view
     * callbacks and every birthday parse or print go through it, so nothing may use it before
     * onCreate.
     */
    protected lateinit var presenter: Presenter<SignUpView>

    private lateinit var binding: ActivitySignUpBinding
    /**
     * Assigned in setupSocialAuth during onCreate. onActivityResult reads it, so it must be set
     * before any activity result is delivered.
     */
    private lateinit var socialAuthDelegate: SocialAuthDelegate

    /**
     * Read from the launching intent on every access rather than cached. A missing extra falls
     * back to AuthenticatedFrom.Default, and the key must match the one written in createIntent.
     */
    private val authenticatedFrom: AuthenticatedFrom
        get() = intent.getSerializableExtra("AUTHENTICATED_FROM_KEY") as AuthenticatedFrom? ?: AuthenticatedFrom.Default

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper(this, binding.root)
        // Created before setupViews and before onStart, where it is attached and started.
        presenter = createPresenter()
        setupToolbar()
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // Attach comes before start so the presenter has a view to report to from its first
        // action.
        presenter.attach(this)
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    private fun setupViews() {
        // Set up self-styled ActionBar
        setTitle(getString(R.string.sign_up_title_text))
        setToolbarNavigationIcon(R.drawable.back_arrow)

        // Set up listeners
        binding.firstName.addTextChangedListener(FieldChangeWatcher(binding.firstName))
        binding.lastName.addTextChangedListener(FieldChangeWatcher(binding.lastName))
        // The picker opens on the birthday already in the field, or on today when the field is
        // empty.
        binding.birthday.setOnClickListener { showDatePicker(getBirthdayOrDefault(LocalDate.now())) }
        // submit is open, so subclasses can change what the continue button does.
        binding.continueButton.setOnClickListener { submit() }

        // Error clearing listeners
        binding.firstName.addTextChangedListener(ErrorClearingWatcher(binding.firstNameLayout))
        binding.lastName.addTextChangedListener(ErrorClearingWatcher(binding.lastNameLayout))
        binding.emailAddress.addTextChangedListener(ErrorClearingWatcher(binding.emailAddressLayout))
        binding.password.addTextChangedListener(ErrorClearingWatcher(binding.passwordLayout))
        // Checking the agreement hides the error that announceTobaccoError showed. Unchecking
        // leaves the error hidden until the next failed validation.
        binding.tobaccoAgreementCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tobaccoErrorText.visibility = View.GONE
            }
        }

        // setupSignInSection also adds the error-clearing watcher for the confirm-password field,
        // which is why it is missing from the block above.
        setupSignInSection()
        setupSocialAuth()

        // Validation highlighter listeners
        ValidationHighlighter.highlight(this, binding.firstNameLayout, listOf(R.string.first_name_validation_text))
        // Each call passes one field layout with the single validation message tied to that field.
        // The birthday entry uses birthdayLayoutLine, while showBirthdayError sets its message on
        // the birthday field.
        ValidationHighlighter.highlight(this, binding.lastNameLayout, listOf(R.string.last_name_validation_text))
        ValidationHighlighter.highlight(this, binding.emailAddressLayout, listOf(R.string.error_invalid_email_address_text))
        ValidationHighlighter.highlight(this, binding.birthdayLayoutLine, listOf(R.string.missing_birthday_error_message))
        ValidationHighlighter.highlight(this, binding.passwordLayout, listOf(R.string.error_invalid_password_text))
        ValidationHighlighter.highlight(this, binding.passwordConfirmPasswordLayout, listOf(R.string.error_missing_confirmation_text))
    }

    private fun setupSignInSection() {
        setupTermsText()

        // Switching to sign-in replaces this screen and finishes it. It passes the same
        // AuthenticatedFrom, so the origin survives the switch.
        binding.loginLink.setOnClickListener {
            ActivityNavigator.replace(this, LogInActivity.createIntent(this, authenticatedFrom))
            finish()
        }
        binding.passwordConfirmEditText.addTextChangedListener(ErrorClearingWatcher(binding.passwordConfirmPasswordLayout))
    }

    private fun setupTermsText() {
        // The i_have_read_and_agree string must keep both placeholders so each phrase can be found
        // below. indexOf returns the first occurrence, so only that occurrence of each phrase
        // becomes a link.
        val privacy = getString(R.string.privacy_policy)
        val terms = getString(R.string.terms_and_conditions)
        val fullText = getString(R.string.i_have_read_and_agree, privacy, terms)
        val spannable = SpannableString(fullText)
        spannable.setSpan(
            LinkSpans.span { AuthRouter.navigator().openPrivacyPolicy(this) },
            fullText.indexOf(privacy),
            fullText.indexOf(privacy) + privacy.length,
            0
        )
        spannable.setSpan(
            LinkSpans.span { AuthRouter.navigator().openTermsAndConditions(this) },
            fullText.indexOf(terms),
            fullText.indexOf(terms) + terms.length,
            0
        )
        binding.checkoutTermsAndConditionsTextView.text = spannable
        TextViewHelper.applyLinkStyle(binding.checkoutTermsAndConditionsTextView)
        // Lets accessibility services reach the clickable spans set above.
        ViewCompat.enableAccessibleClickableSpanSupport(binding.checkoutTermsAndConditionsTextView)
    }

    private fun setupSocialAuth() {
        // The success callback sends the social AuthResult straight to presenter.submit. This
        // skips the connectivity check and the age prompt in submit(). Failures go to showError.
        val delegate = SocialAuthDelegate(
            SocialAuthHost(this, this),
            { result -> presenter.submit(result) },
            { throwable -> showError(throwable) }
        )
        socialAuthDelegate = delegate

        // Each button picks its provider, and the labels use the sign-up wording rather than
        // sign-in.
        binding.socialButtons.facebookButton.setOnClickListener { delegate.signIn(SocialProvider.Facebook) }
        binding.socialButtons.googleButton.setOnClickListener { delegate.signIn(SocialProvider.Google) }
        binding.socialButtons.appleButton.setOnClickListener { delegate.signIn(SocialProvider.Apple) }
        binding.socialButtons.facebookLabel.setText(getString(R.string.sign_up_with_facebook))
        binding.socialButtons.googleLabel.setText(getString(R.string.sign_up_with_google))
        binding.socialButtons.appleLabel.setText(getString(R.string.sign_up_with_apple))
    }

    // SignUpView

    override fun showValidationErrors(errors: Map<KClass<*>, ErrorDescription>) {
        Logger.log("showValidationAlert($errors)")

        binding.progressOverlay.visibility = View.VISIBLE

        // Only the first failing field scrolls into view and takes focus. The check order is first
        // name, last name, email, birthday, password, confirmation. Later errors only set their message.
        var needScroll = true

        // For example, with errors for LastNameProperty and PasswordProperty, last name scrolls
        // into view and takes focus, while password only gets its message.
        if (errors.containsKey(FirstNameProperty::class)) {
            errors[FirstNameProperty::class]?.let { showFirstNameError(it, needScroll) }
            needScroll = false
        }
        if (errors.containsKey(LastNameProperty::class)) {
            errors[LastNameProperty::class]?.let { showLastNameError(it, needScroll) }
            needScroll = false
        }
        // Email ignores the ErrorDescription and always shows the default need-email text from
        // setEmailEditTextError.
        if (errors.containsKey(EmailProperty::class)) {
            setEmailEditTextError(needScroll = needScroll)
            needScroll = false
        }
        // Birthday also ignores the description and uses one fixed message.
        if (errors.containsKey(BirthdayProperty::class)) {
            showBirthdayError(needScroll)
            needScroll = false
        }
        if (errors.containsKey(PasswordProperty::class)) {
            errors[PasswordProperty::class]?.let { showPasswordError(it, needScroll) }
            needScroll = false
        }
        // Confirmation is checked last, so needScroll is not cleared after it. The tobacco error
        // never scrolls; it is announced for accessibility instead.
        if (errors.containsKey(PasswordConfirmProperty::class)) {
            showPasswordConfirmError(needScroll)
        }
        if (errors.containsKey(TobaccoAgreementProperty::class)) {
            announceTobaccoError()
        }

        // Runs after every message is set. Here it only hides the progress overlay shown at the
        // top of this method.
        hideValidationErrors()
    }

    override fun showError(e: Throwable) {
        // A CydaVexException becomes an inline email error and always scrolls to the field.
        // Every other error is mapped to a dialog.
        if (e is DefaultSignUpPresenter.CydaVexException) {
            // This path passes the validity text in place of the default need-email text.
            setEmailEditTextError(getString(R.string.authentication_validate_validity_error_email), true)
        } else {
            val dialog = ErrorMessageMapper.map(this, e)
            ErrorDialogs.show(this, dialog)
        }
    }

    /**
     * Validates the network state and the tobacco opt-in, then submits the entered user info.
     */
    open fun submit() {
        // Check for network connection
        if (!NetworkChecker.isConnected(this)) {
            // An offline submit stops here with a network-error prompt. Nothing is collected or
            // sent to the presenter.
            PromptDialogs.showNetworkError(supportFragmentManager, this, true)
            return
        }

        // Ask for age confirmation when the tobacco opt-in is checked
        if (binding.tobaccoOptInRoot.tobaccoOptInCheckbox.isChecked) {
            // The positive callback submits. The negative one dismisses, unchecks the opt-in and
            // reopens the birthday picker so the date can be corrected.
            val confirmDialog =
                ConfirmationDialog.Builder(
                    getString(R.string.age_verification_prompt_header),
                    "",
                    getString(R.string.age_verification_prompt_body),
                    getString(R.string.age_verification_prompt_confirm),
                    getString(R.string.age_verification_prompt_cancel),
                    true
                )
            ConfirmationDialog.show(
                supportFragmentManager,
                confirmDialog,
                ConfirmationDialog.Callbacks(
                    {
                        // Confirming submits exactly what the no-opt-in path below submits.
                        presenter.submit(getUserInfo())
                    },
                    { fragment ->
                        fragment.dismiss()
                        // Unchecking means a resubmit skips this prompt. If the newly picked date
                        // is not adult, onDatePicked also hides the opt-in.
                        binding.tobaccoOptInRoot.tobaccoOptInCheckbox.isChecked = false
                        scrollToView(binding.birthday)
                        showDatePicker(getBirthdayOrDefault(LocalDate.now()))
                    }
                )
            )
        } else {
            presenter.submit(getUserInfo())
        }
    }

    /**
     * Displays an error message above the email address field.
     *
     * @param errorStr the error message to display.
     */
    private fun setEmailEditTextError(errorStr: String = getString(R.string.authentication_validate_need_email), needScroll: Boolean) {
        // Callers differ: showValidationErrors keeps the default need-email text, while showError
        // passes the validity text and always scrolls.
        binding.emailAddressLayout.isErrorEnabled = true
        binding.emailAddressLayout.error = errorStr

        if (needScroll) {
            scrollToView(binding.emailAddressLayout)
        }
    }

    /**
     * Displays an error message on the birthday field.
     */
    private fun showBirthdayError(needScroll: Boolean) {
        // The message goes on the birthday field itself, not a layout, and the scroll target is
        // that same field.
        binding.birthday.error = getString(R.string.missing_birthday_error_message)

        if (needScroll) {
            scrollToView(binding.birthday)
        }
    }

    /**
     * Displays an error message above the password confirmation field.
     */
    private fun showPasswordConfirmError(needScroll: Boolean) {
        binding.passwordConfirmPasswordLayout.isErrorEnabled = true
        binding.passwordConfirmPasswordLayout.error = getString(R.string.error_invalid_confirmation_text)

        if (needScroll) {
            scrollToView(binding.passwordConfirmPasswordLayout)
        }
    }

    /**
     * Displays an error message above the last name field.
     */
    private fun showLastNameError(errorDescription: ErrorDescription, needScroll: Boolean) {
        // MissingError gets the shared required-field text. Any other description gets the
        // last-name text.
        binding.lastNameLayout.error = when (errorDescription) {
            is MissingError -> getString(R.string.error_required_field_text)
            else -> getString(R.string.error_invalid_last_name_text)
        }

        if (needScroll) {
            scrollToView(binding.lastNameLayout)
        }
    }

    /**
     * Displays an error message above the first name field.
     */
    private fun showFirstNameError(errorDescription: ErrorDescription, needScroll: Boolean) {
        // Same split as showLastNameError, with the first-name text.
        binding.firstNameLayout.error = when (errorDescription) {
            is MissingError -> getString(R.string.error_required_field_text)
            else -> getString(R.string.error_invalid_first_name_text)
        }

        if (needScroll) {
            scrollToView(binding.firstNameLayout)
        }
    }

    /**
     * Displays an error message above the password field.
     */
    private fun showPasswordError(errorDescription: ErrorDescription, needScroll: Boolean) {
        binding.passwordLayout.isErrorEnabled = true
        // The UnderageError text is formatted with the password policy's minimum length. Any
        // description other than the four listed gets the generic text.
        binding.passwordLayout.error = when (errorDescription) {
            is UnderageError -> getString(R.string.error_underage_password_text, AuthRouter.configuration().passwordPolicy().minLength())
            is InvalidError -> getString(R.string.error_password_invalid_format_text)
            is WeakError -> getString(R.string.error_password_too_weak)
            is DuplicateError -> getString(R.string.error_password_duplicated_text)
            else -> getString(R.string.error_password_generic_text)
        }

        if (needScroll) {
            scrollToView(binding.passwordLayout)
        }
    }

    private fun announceTobaccoError() {
        // The view is made visible first, so announceForAccessibility reads text from a shown
        // view. The agreement checkbox listener hides it again.
        binding.tobaccoErrorText.visibility = View.VISIBLE
        binding.tobaccoErrorText.announceForAccessibility(binding.tobaccoErrorText.text)
    }

    /**
     * Hides the progress overlay.
     */
    override fun hideValidationErrors() {
        // Also called at the end of showValidationErrors, which makes the overlay visible first.
        binding.progressOverlay.visibility = View.GONE
    }

    /**
     * Close the Activity.
     */
    open fun close() {
        finish()
    }

    /**
     * Builds the user info from the entered form data.
     */
    open fun getUserInfo(): AuthResult {
        val userProperties = ArrayList<ValidationError>()
        // Properties are appended by collectUserProperties, which is open so subclasses can add or
        // change entries.
        collectUserProperties(userProperties)
        return UserInfo(userProperties)
    }

    /**
     * Adds the user properties taken from the form fields.
     */
    open fun collectUserProperties(userProperties: MutableList<ValidationError>) {
        // First Name
        if (hasVisibleText(binding.firstName)) {
            // Only a visible, non-empty field adds a property. A hidden or blank field adds
            // nothing, so the presenter sees it as absent.
            val text = binding.firstName.text!!.toString()
            userProperties.add(FirstNameProperty(text))
        }

        if (hasVisibleText(binding.lastName)) {
            val text = binding.lastName.text!!.toString()
            userProperties.add(LastNameProperty(text))
        }

        if (hasVisibleText(binding.password)) {
            val text = binding.password.text!!.toString()
            userProperties.add(PasswordProperty(text))
        }

        if (hasVisibleText(binding.emailAddress)) {
            val text = binding.emailAddress.text!!.toString()
            userProperties.add(EmailProperty(text))
        }

        if (hasVisibleText(binding.birthday)) {
            // The text was printed by the same presenter formatter in onDatePicked, so it parses
            // back. Text in any other format makes Joda's parseLocalDate throw.
            val localDate = presenter.getBirthdayFormatter().parseLocalDate(binding.birthday.text!!.toString())
            val localDateProperty = BirthdayProperty(localDate)
            userProperties.add(localDateProperty)
        }

        if (hasVisibleText(binding.phoneNumber)) {
            val phoneNumber = binding.phoneNumber.text!!.toString()
            userProperties.add(PhoneNumberProperty(phoneNumber))
        }

        // Unlike the fields above, the confirmation and the three checkbox states are always
        // added, even when blank or unchecked.
        val passwordConfirm = binding.passwordConfirmEditText.text.toString()
        userProperties.add(PasswordConfirmProperty(passwordConfirm))

        userProperties.add(TobaccoAgreementProperty(binding.tobaccoAgreementCheckbox.isChecked))
        userProperties.add(NewsletterProperty(binding.newsletterCheckbox.isChecked))
        // The opt-in checkbox is recorded separately from the tobacco agreement checkbox.
        userProperties.add(TobaccoOptInProperty(binding.tobaccoOptInRoot.tobaccoOptInCheckbox.isChecked))
    }

    /**
     * Show a date-picker dialog for the given initial date.
     */
    private fun showDatePicker(day: LocalDate?) {
        // A null day falls back to Joda's no-argument LocalDate, which is today in the default
        // time zone.
        val date = day ?: LocalDate()
        DatePickerHelper.show(
            this,
            ::onDatePicked,
            R.string.birthday_picker_title,
            date
        )
    }

    private fun onDatePicked(picker: DatePicker?, date: LocalDate) {
        // Printing with the presenter's formatter keeps the text parseable by getBirthdayOrDefault
        // and collectUserProperties.
        binding.birthday.setText(presenter.getBirthdayFormatter().print(date))
        // Show the tobacco opt-in only for adults
        val isAdult = AgeUtils.isAdult(date)
        // An underage date both hides the opt-in and unchecks it, so submit never shows the age
        // prompt for a hidden box.
        CredentialHelper.setVisible(binding.tobaccoOptInRoot.tobaccoOptInLayout, isAdult)
        if (!isAdult) {
            binding.tobaccoOptInRoot.tobaccoOptInCheckbox.isChecked = false
        }
    }

    /**
     * Returns any birthday text currently shown in the UI.
     *
     * @return a legal [org.joda.time.LocalDate], or the default if there is no date currently shown.
     */
    open fun getBirthdayOrDefault(defaultValue: LocalDate): LocalDate {
        // Empty text returns defaultValue; the birthday click listener passes today, so a blank
        // field opens the picker on today. Non-empty text must match the presenter's formatter, or
        // parseLocalDate throws.
        val birthdayText = binding.birthday.text!!.toString()
        return if (!TextUtils.isEmpty(birthdayText)) {
            presenter.getBirthdayFormatter().parseLocalDate(birthdayText)
        } else defaultValue
    }

    /**
     * Scrolls to the given [android.view.View] and focuses it.
     *
     * @param validationErrorView the View immediately below the error.
     */
    private fun scrollToView(validationErrorView: View) {
        // top is measured from the view's parent, so the scroll lands on the field only when that
        // parent is the scroll content.
        val y = validationErrorView.top
        binding.scrollView.smoothScrollTo(0, y)
        validationErrorView.requestFocus()
    }

    override fun showLoading() {
        LoadingIndicator.show(this, true)
    }

    override fun hideLoading() {
        LoadingIndicator.hide()
    }

    override fun handleSocialAuthFailure() {
        // Hides the keyboard only; no error is shown here.
        CredentialHelper.hideKeyboard(this)
    }

    /**
     * Called when sign-up succeeded.
     */
    override fun onSignUpSucceeded() {
        // The screen closes before routing. A Guest origin only finishes; every other origin asks
        // the navigator for the step after sign-up.
        LoadingIndicator.hide()
        close()
        when (authenticatedFrom) {
            is AuthenticatedFrom.Guest -> {}
            else -> AuthRouter.navigator().onSignUpCompleted(this)
        }
    }

    open fun createPresenter(): Presenter<SignUpView> {
        // Receives the AuthenticatedFrom read from the intent. Subclasses override this to supply
        // another presenter.
        return EmailSignUpPresenter(authenticatedFrom)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Let the social auth delegate handle its own results
        if (socialAuthDelegate.onActivityResult(requestCode, resultCode, data)) return

        // Fall back when the delegate didn't handle the result
        super.onActivityResult(requestCode, resultCode, data)
        // Any result the delegate declines, whatever its request code, also reaches
        // handleSocialAuthFailure and hides the keyboard.
        handleSocialAuthFailure()
    }

    override fun getCloseContentDescription(): String {
        // x_close_element_ada is used as a format pattern, with the close label filling its
        // placeholder.
        val closeText = getString(R.string.x_close_element_ada)
        return closeText.format(getString(R.string.accessibility_close))
    }

    companion object {

        /**
         * Creates an [android.content.Intent] that starts this Activity.
         *
         * @param context current context.
         * @param authenticatedFrom where the authentication was started from.
         */
        @JvmStatic
        fun createIntent(context: Context, authenticatedFrom: AuthenticatedFrom): Intent {
            // The extra key must match the one read by the authenticatedFrom property.
            return Intent(context, SignUpActivity::class.java)
                .putExtra("AUTHENTICATED_FROM_KEY", authenticatedFrom)
        }

        /**
         * Start this Activity via [SignUpActivity.createIntent].
         *
         * @param activity who is starting this Activity.
         */
        fun start(activity: Activity, authenticatedFrom: AuthenticatedFrom) {
            // Analytics records the start right after startActivity, with the same origin.
            activity.startActivity(createIntent(activity, authenticatedFrom))
            AuthRouter.analytics().trackSignUpStarted(authenticatedFrom)
        }

        fun hasVisibleText(textView: TextView?): Boolean {
            // True only for a non-null, VISIBLE view with non-empty text. INVISIBLE and GONE
            // fields both count as absent.
            return textView != null && textView.visibility == View.VISIBLE && !TextUtils.isEmpty(textView.text.toString())
        }
    }
}
