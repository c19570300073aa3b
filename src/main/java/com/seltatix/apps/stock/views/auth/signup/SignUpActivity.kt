/*
 * Runs a sign-up form screen that collects a user's details and passes them, as a list of typed
 * user properties, to a presenter's createAccount. Text watchers re-check after each edit whether
 * the submit button may be enabled, and clear field errors once the user types again. The
 * presenter reports back through the SignUpView methods: validation errors keyed by property class
 * are mapped to form fields, and progress, error and dismissal callbacks update or close the
 * screen. Social sign-in, the tobacco confirmation dialog and the favorite-store picker all lead
 * into the same createAccount path or the same form state. onCreate must assign binding and
 * presenter before setupViews, because the watchers and the date helpers read both.
 */
package com.seltatix.apps.stock.views.auth.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.utils.enableLinkMovement
import com.seltatix.apps.stock.views.auth.FavoriteStoreSelectionView
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity
import com.seltatix.drabelio.feature.authentication.signup.DefaultSignUpPresenter
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout
import app.analytics.MiscResourceIds
import login.LoginModule
import com.seltatix.apps.stock.utils.AppLinks
import app.analytics.StringResourceIds
import components.ClickableSpanFactory
import permissions.PermissionDialogs
import app.ui.binding2.AuthFormBinding
import app.datepicker.DatePickerHelper
import app.convert.DateConverter
import app.res.DrawableIds
import app.res.StringIds
import app.dialog.ProgressDialog
import app.dialog.ToolkitDialog
import app.dashin.CheckboxChangedEvent
import app.attrs.ViewAnimUtils
import delivery.FetchPolicy
import form.ErrorHighlighter
import app.host.ActivityHost
import ui.decoration.LocationServicesChecker
import logging.Logger
import app.ui.messages.MessageHelper
import app.model.AnalyticsScreen
import app.model.ValidationError
import app.model.InvalidValueError
import org.joda.time.LocalDate
import phone.PhoneValidator
import com.seltatix.drabelio.feature.authentication.signup.SignUpPresenter
import com.seltatix.drabelio.feature.authentication.signup.SignUpView
import app.location2.TypeRegistry
import xf.StoreIdRequest
import app.auth2.SignInLifecycleObserver
import app.resources2.StoreNumberProperty
import app.toolbar.BaseToolbarActivity
import app.userproperties.DateTimeUserProperty
import app.userproperties.EmailOptInProperty
import app.userproperties.IdUserProperty
import app.userproperties.ImmutableUserProperties
import app.userproperties.LabelUserProperty
import app.userproperties.MarketingOptInProperty
import app.userproperties.NameUserProperty
import app.userproperties.PushOptInProperty
import app.userproperties.SmsOptInProperty
import app.userproperties.TextUserProperty
import app.userproperties.TokenUserProperty
import app.location2.UserProperty
import app.ui.util.AutoCapitalizeWatcher
import app.ui.util.ErrorClearingWatcher
import app.ui.util.ErrorMessages
import app.ui.util.NotificationUtils
import kotlin.reflect.KClass

/**
 * Open, so subclasses can override submitSignUp, buildUserProperties, collectUserProperties,
 * createPresenter, getBirthdayDate and finishScreen to change what is sent or how the screen
 * closes.
 */
open class SignUpActivity : BaseToolbarActivity() ,SignUpView {

    /**
     * Assigned in onCreate from createPresenter. Any access before that throws
     * UninitializedPropertyAccessException, so getBirthdayDate and onDatePicked must not run
     * before onCreate.
     */
    protected lateinit var presenter: SignUpPresenter
    private lateinit var binding: AuthFormBinding

    /**
     * Assigned by initSocialAuth during setupViews. onActivityResult reads it before anything
     * else, so it has to exist before any activity result is delivered.
     */
    private lateinit var socialAuthDelegate: SignInLifecycleObserver

    /**
     * Read from the intent again on each access. A missing or null extra falls back to
     * UnknownScreen, while an extra of another type makes the cast throw ClassCastException.
     */
    private val authenticatedFrom: AnalyticsScreen
        get() = intent.getSerializableExtra(AUTHENTICATED_FROM_KEY) as AnalyticsScreen?
            ?: AnalyticsScreen.UnknownScreen

    private fun setupTerms() {
        setTermsLinks()
    }

    /**
     * A successful social sign-in passes its properties to the same presenter.createAccount used
     * by the form, and failures go through showError. allowFacebook is taken from whether
     * notifications are enabled, and it is read only once, here.
     */
    private fun initSocialAuth() {
        socialAuthDelegate = SignInLifecycleObserver(
            ActivityHost(this, this),
            { userProperties -> onSocialAuthSuccess(userProperties) },{ e -> onSocialAuthError(e) },
            allowFacebook = NotificationUtils.areNotificationsEnabled(this)
        )
    }

    private fun setupViews() {
        setTitle(getString(StringResourceIds.signUpTitle))
        setNavigationIconRes(DrawableIds.navigationBackIcon)

        binding.firstNameInput.run { addTextChangedListener(AutoCapitalizeWatcher(this)) }
        binding.lastNameInput.run { addTextChangedListener(AutoCapitalizeWatcher(this)) }
        // Formats the number in US style while the user types. formattedPhone later strips every
        // non-digit, so the separators this watcher adds never reach the sent property.
        binding.phoneNumber.run { addTextChangedListener(PhoneNumberFormattingTextWatcher("US")) }

        // Clears any phone error after every change, including the changes the formatting watcher
        // makes itself.
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                PhoneValidator.clearError(binding.phoneNumber)
            }
        })

        // One shared watcher instance on five fields, so any edit to any of them re-runs the
        // enablement check.
        val submitOnChange = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateSubmitButton()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        binding.firstNameInput.addTextChangedListener(submitOnChange)
        binding.lastNameInput.addTextChangedListener(submitOnChange)
        binding.emailInput.addTextChangedListener(submitOnChange)
        binding.birthday.addTextChangedListener(submitOnChange)
        binding.phoneNumber.addTextChangedListener(submitOnChange)
        binding.birthday.setOnClickListener {
            showDatePicker()
        }
        // TYPE_NULL keeps the soft keyboard from opening, so the birthday text is set only through
        // onDatePicked, and clicking the field opens the picker instead.
        binding.birthday.inputType = InputType.TYPE_NULL
        binding.submitButton.setOnClickListener {
            submitSignUp()
        }
        binding.firstNameInput.addTextChangedListener(ErrorClearingWatcher(binding.firstNameLayout))
        binding.lastNameInput.addTextChangedListener(ErrorClearingWatcher(binding.lastNameLayout))
        binding.emailInput.addTextChangedListener(ErrorClearingWatcher(binding.emailLayout))

        // The Next action on the email field opens the date picker instead of moving focus.
        // Returning true consumes that action, and every other action returns false so default
        // handling still applies.
        binding.emailInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    showDatePicker()
                    true
                }
                else -> false
            }
        }
        // The picker activity's result comes back in onActivityResult under
        // FAVORITE_STORE_REQUEST.
        binding.storeSelection.listener = object : FavoriteStoreSelectionView.OnStoreSelectionListener {
            override fun onStoreSelectionRequested() {
                openFavoriteStorePicker()
            }
        }

        // Checking this box hides the warning label that showTobaccoWarning reveals. Unchecking it
        // does not bring the label back. In both cases the button is re-evaluated, because this
        // box is required for submission.
        binding.rememberCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.termsLabel.setVisibility(View.GONE)
            }
            updateSubmitButton()
        }
        setupTerms()
        initSocialAuth()

        ErrorHighlighter.highlight(this, binding.firstNameLayout, listOf(StringResourceIds.firstNameLabel))
        ErrorHighlighter.highlight(this, binding.lastNameLayout, listOf(StringResourceIds.lastNameLabel))
        ErrorHighlighter.highlight(this, binding.emailLayout, listOf(StringResourceIds.emailAddressLabel))
        ErrorHighlighter.highlight(this, binding.birthdayLayoutLine, listOf(StringResourceIds.birthdayLabel))

        // Sets the button's starting state, so an empty form starts disabled. Because the phone
        // was prefilled in onCreate before these watchers were attached, this call is the only
        // check that sees the prefilled phone.
        updateSubmitButton()
    }

    /**
     * Nothing is sent while location services are off: the permission dialog is shown and the
     * method returns early.
     */
    open fun submitSignUp() {

        if (!LocationServicesChecker.isEnabled(this)) {
            PermissionDialogs.show(supportFragmentManager, this, true)
            return
        }

        // With the tobacco box ticked, the user must confirm first. The primary action sends the
        // account. The secondary action dismisses the dialog, unticks the box, scrolls to the
        // birthday field and reopens the date picker.
        if (binding.tobaccoOptIn.tobaccoOptInCheckBox.isChecked) {
            ToolkitDialog.show(
                supportFragmentManager,
                ToolkitDialog.Arguments(
                    messageText = getString(StringResourceIds.tobaccoDialogMessage),
                    titleText = getString(StringResourceIds.tobaccoDialogDescription),
                    primaryCtaText = getString(StringResourceIds.tobaccoDialogPositive),
                    secondaryCtaText = getString(StringResourceIds.tobaccoDialogNegative),
                    showCloseButton = true
                ),
                ToolkitDialog.Actions(
                    { _ ->
                        presenter.createAccount(buildUserProperties())
                    },
                    {dialog -> dialog.dismiss()
                        binding.tobaccoOptIn.tobaccoOptInCheckBox.isChecked = false
                        scrollToView(binding.birthday)
                        showDatePicker()
                    }
                )
            )

        } else {
            presenter.createAccount(buildUserProperties())
        }
    }

    private fun setTermsLinks() {
        val termsAndConditions = getString(StringResourceIds.termsAndConditions)
        val privacyPolicy = getString(StringResourceIds.privacyPolicy)
        val fullTextTermsAndConditions =
            getString(
                StringResourceIds.termsAndConditionsAgreement,
                termsAndConditions,
                privacyPolicy
            )

        val termsAndConditonsText = SpannableString(fullTextTermsAndConditions)
        termsAndConditonsText.setSpan(
            ClickableSpanFactory.create { onTermsLinkClicked() },
            fullTextTermsAndConditions.indexOf(termsAndConditions),
            fullTextTermsAndConditions.indexOf(termsAndConditions) + termsAndConditions.length,
            0
        )
        termsAndConditonsText.setSpan(
            ClickableSpanFactory.create { onPrivacyLinkClicked() },
            fullTextTermsAndConditions.indexOf(privacyPolicy),
            fullTextTermsAndConditions.indexOf(privacyPolicy) + privacyPolicy.length,
            0
        )
        binding.checkoutTermsAndConditionsTextView.text = termsAndConditonsText
        binding.checkoutTermsAndConditionsTextView.enableLinkMovement()
        // Exposes the clickable spans to accessibility services as separate actions.
        ViewCompat.enableAccessibleClickableSpanSupport(binding.checkoutTermsAndConditionsTextView)
    }

    private fun onTermsLinkClicked() {
        AppLinks.openTermsLink(this)
    }

    private fun onPrivacyLinkClicked() {
        AppLinks.openPrivacyLink(this)
    }

    /**
     * getBirthdayDate already returns today for an empty or unparsable field, so the picker opens
     * either on the entered date or on today.
     */
    private fun showDatePicker() {
        val bday = getBirthdayDate()
        val date = bday ?: LocalDate()
        DatePickerHelper.showDatePicker(this, ::onDatePicked, StringResourceIds.birthdayPickerTitle, date)
    }

    private fun openFavoriteStorePicker() {
        val intent = SelectFavoriteStoreActivity.createIntent(this)
        startActivityForResult(intent, FAVORITE_STORE_REQUEST)
    }

    /**
     * The button is enabled only when first name, last name, email and birthday are non-blank, the
     * phone passes PhoneValidator, and rememberCheckBox is checked. For example, a fully filled
     * form with that box unchecked stays disabled. Text made only of spaces counts as empty here.
     */
    private fun updateSubmitButton() {
        val firstNameEmpty = binding.firstNameInput.text.isNullOrBlank()
        val lastNameEmpty = binding.lastNameInput.text.isNullOrBlank()
        val emailEmpty = binding.emailInput.text.isNullOrBlank()
        val birthdayEmpty = binding.birthday.text.isNullOrBlank()
        val phoneValid = PhoneValidator.isValid(
            binding.phoneNumber
        )

        // must be checked
        val termsChecked = binding.rememberCheckBox.isChecked
        binding.submitButton.isEnabled =
            !firstNameEmpty &&
            !lastNameEmpty &&
            !emailEmpty &&
            !birthdayEmpty &&
            phoneValid &&
            termsChecked
    }

    open fun finishScreen() {
        finish()
    }

    /**
     * Subclasses can extend collectUserProperties. The result is wrapped in
     * ImmutableUserProperties and returned as a TypeRegistry for createAccount.
     */
    open fun buildUserProperties(): TypeRegistry {
        val userProperties = mutableListOf<UserProperty>()
        collectUserProperties(userProperties)
        return ImmutableUserProperties(userProperties)
    }

    open fun createPresenter(): SignUpPresenter {
        return DefaultSignUpPresenter(authenticatedFrom)
    }

    /**
     * Text fields are added only when isFilled holds, so a hidden field is skipped even if it
     * contains text. The store is added only when one is selected. The marketing, email opt-in,
     * checkbox event, SMS and push entries are appended on every call.
     */
    open fun collectUserProperties(userProperties: MutableList<UserProperty>) {
        if (isFilled(binding.firstNameInput)) {
            // The !! relies on isFilled having just confirmed that the text is non-empty.
            userProperties.add(IdUserProperty(binding.firstNameInput.text!!.toString()))
        }
        if (isFilled(binding.lastNameInput)) {
            userProperties.add(NameUserProperty(binding.lastNameInput.text!!.toString()))
        }
        if (isFilled(binding.emailInput)) {
            userProperties.add(LabelUserProperty(binding.emailInput.text!!.toString()))
        }
        if (isFilled(binding.birthday)) {
            // If parsing fails, getBirthdayDate logs the error and returns today, so today's date
            // is sent in that case.
            val birthday = getBirthdayDate()
            userProperties.add(DateTimeUserProperty(birthday))
        }
        if (isFilled(binding.phoneNumber)) {
            // Sent as "+1" followed by the digits, for example "(555) 123-4567" becomes
            // "+15551234567".
            val phone = formattedPhone
            userProperties.add(TextUserProperty(phone))
        }
        if (isFilled(binding.addressInput)) {
            userProperties.add(TokenUserProperty(binding.addressInput.text!!.toString()))
        }
        val store = binding.storeSelection.store
        if (store != null) userProperties.add(StoreNumberProperty(store.getStoreNumber()))
        userProperties.add(MarketingOptInProperty(binding.rememberCheckBox.isChecked))
        userProperties.add(EmailOptInProperty(binding.termsCheckBox.isChecked))
        userProperties.add(CheckboxChangedEvent(binding.tobaccoOptIn.tobaccoOptInCheckBox.isChecked))

        // SMS opt-in mirrors whether notifications are enabled at the moment of submission. Push
        // opt-in is always false.
        val isEnabled = NotificationUtils.areNotificationsEnabled(this)
        userProperties.add(SmsOptInProperty(isEnabled))

        userProperties.add(PushOptInProperty(false))
    }

    /**
     * Removes everything except digits and prefixes "+1". A field that is empty, or holds no
     * digits, yields "".
     */
    private val formattedPhone: String
        get() {
            val phoneRaw = binding.phoneNumber.text
                ?.toString()
                ?.replace("[^\\d]".toRegex(), "") ?: ""

            return if (phoneRaw.isNotEmpty()) "+1$phoneRaw" else ""
        }

    /**
     * Parses the birthday text with the presenter's formatter, the same one onDatePicked prints
     * with. Empty text returns defaultValue. Any Throwable, including a null parse result caught
     * through !!, is logged and also returns defaultValue. The default LocalDate.now() is
     * evaluated on each call.
     */
    open fun getBirthdayDate(defaultValue: LocalDate = LocalDate.now()): LocalDate {
        val birthdayText = binding.birthday.text!!.toString()
        return if (!TextUtils.isEmpty(birthdayText)) {
            try {
                presenter.getDateFormatter()
                    .parseLocalDate(birthdayText)!!
            } catch (e: Throwable) {
                Logger.e(e)
                defaultValue
            }
        } else {
            defaultValue
        }
    }

    /**
     * Writing the formatted date into the field triggers submitOnChange, and the text can later be
     * parsed back by getBirthdayDate.
     */
    private fun onDatePicked(
        datePicker: DatePicker,
        selectedDate: LocalDate
    ) {
        binding.birthday.setText(
            presenter.getDateFormatter()
                .print(selectedDate)
        )
        // At 21 or older, the tobacco option and its divider are shown and the checkbox gets
        // focus. Under 21, both are hidden and the box is unticked, so submitSignUp skips the
        // tobacco dialog.
        val isOlderThen21 = DateConverter.isAtLeast21Years(selectedDate)
        ViewAnimUtils.animateVisibility(binding.tobaccoOptIn.tobaccoOptInLayout, isOlderThen21)
        ViewAnimUtils.animateVisibility(binding.tobaccoOptInDivider, isOlderThen21)
        if(!isOlderThen21){
            binding.tobaccoOptIn.tobaccoOptInCheckBox.setChecked(false)
        }else{
            binding.tobaccoOptIn.tobaccoOptInCheckBox.requestFocus()
        }
        val birthValidation = presenter.validateBirthDate(selectedDate)
        // The error is shown without scrolling, because the user has only just left the picker.
        if (birthValidation.isValid) {
            binding.birthdayLayoutLine.error = null

        } else {
            showBirthdayError(false)
        }
    }


    /**
     * view.top is the offset within the view's direct parent, used here as the vertical scroll
     * target before focusing the view.
     */
    private fun scrollToView(view: View) {
        val scrollToTop = view.top
        binding.scrollView.smoothScrollTo(0, scrollToTop)
        view.requestFocus()
    }


    private fun showBirthdayError(needScroll: Boolean) {
        binding.birthdayLayoutLine.isErrorEnabled = true
        binding.birthdayLayoutLine.error = getString(StringResourceIds.birthdayError)
        if(needScroll) {
            scrollToView(binding.birthday)
        }
    }

    /**
     * The default error text is resolved at call time. showValidationErrors relies on the default,
     * while showError passes the verification message and requests a scroll.
     */
    private fun setEmailEditTextError(errorStr: String = getString(StringResourceIds.emailAddressError), needScroll: Boolean) {
        binding.emailLayout.isErrorEnabled = true
        binding.emailLayout.error = errorStr
        if(needScroll) {
            scrollToView(binding.emailLayout)
        }
    }

    /**
     * An InvalidValueError gets the generic invalid-value text. Any other error, including null,
     * gets the first-name-specific text.
     */
    private fun showFirstNameError(errorDescription: ValidationError?, needScrool: Boolean) {
        val firstNameErrorMsg = if (errorDescription is InvalidValueError) {
            getString(StringResourceIds.invalidValueError)
        } else {
            getString(StringResourceIds.firstNameError)
        }
        binding.firstNameLayout.error = firstNameErrorMsg
        if(needScrool) {
            scrollToView(binding.firstNameLayout)
        }
    }

    private fun showLastNameError(errorDescription: ValidationError?,needScroll: Boolean) {
        val lastNameErrorMsg = if (errorDescription is InvalidValueError) {
            getString(StringResourceIds.invalidValueError)
        } else {
            getString(StringResourceIds.lastNameError)
        }
        binding.lastNameLayout.error = lastNameErrorMsg
        if(needScroll) {
            scrollToView(binding.lastNameLayout)
        }
    }

    /**
     * Shows the warning label and announces its text to accessibility services. Checking
     * rememberCheckBox hides it again.
     */
    private fun showTobaccoWarning(){
        binding.termsLabel.setVisibility(View.VISIBLE)
        binding.termsLabel.announceForAccessibility(binding.termsLabel.text)
    }

    /**
     * Errors are keyed by the same property classes that collectUserProperties adds. Only the
     * first field with an error, in the order first name, last name, email, birthday, is scrolled
     * to, because needScrool turns false after each match. For example, errors on last name and
     * birthday scroll to last name and mark the birthday without scrolling. A
     * MarketingOptInProperty error shows the warning label.
     */
    override fun showValidationErrors(errors: Map<KClass<*>, ValidationError>) {
        var needScrool = true
        if (errors.containsKey(IdUserProperty::class)) {
            val errorDescription = errors[IdUserProperty::class]
            errorDescription?.let { showFirstNameError(it, needScrool) }
            needScrool = false
        }
        if (errors.containsKey(NameUserProperty::class)) {
            val errorDescription = errors[NameUserProperty::class]
            errorDescription?.let { showLastNameError(it, needScrool) }
            needScrool = false
        }
        if (errors.containsKey(LabelUserProperty::class)) {
            setEmailEditTextError(needScroll = needScrool)
            needScrool = false
        }
        if (errors.containsKey(DateTimeUserProperty::class)) {
            showBirthdayError(needScrool)
        }
        if (errors.containsKey(MarketingOptInProperty::class)) {
            showTobaccoWarning()
        }
    }

    override fun onSignUpComplete() {

    }

    // Social auth callbacks
    private fun onSocialAuthSuccess(userProperties: TypeRegistry) {
        presenter.createAccount(userProperties)
    }

    private fun onSocialAuthError(e: Throwable) {
        showError(e)
    }

    /**
     * The social sign-in delegate gets the first chance at every result. Store results are handled
     * here without calling super. Any other request code is passed to super and then the keyboard
     * is dismissed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val handledBySdk = socialAuthDelegate.onActivityResult(requestCode, resultCode, data)
        if (handledBySdk) return

        when (requestCode) {
            FAVORITE_STORE_REQUEST -> {
                // A store is applied only for RESULT_OK with a "store_id_key" extra and a store
                // found in the cache. Otherwise the current selection stays unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val storeId = data.getStringExtra("store_id_key")
                    if (storeId != null) {
                        // Resolve the full store from repository if possible
                        val store = DrabeLioApplication.component.getOptionsRepository().getStoreForCriteria(StoreIdRequest(storeId), FetchPolicy.CACHE) as Store?
                        if (store != null) binding.storeSelection.store = store
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
                dismissKeyboard()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // input phone number
        intent.getStringExtra("phone")?.takeIf { it.isNotBlank() }?.let {
            binding.phoneNumber.setText(it)
            binding.phoneNumber.isEnabled = false
            binding.phoneNumber.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(
                    this,
                    MiscResourceIds.prefilledPhoneIcon
                ),
                null)
        }
        // Created before setupViews, because the date helpers that setupViews wires up read
        // presenter.
        presenter = createPresenter()
        initToolbar()
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        presenter.setTarget(this)
        presenter.dispose()
    }

    override fun onStop() {
        super.onStop()
        presenter.reset()
    }

    /**
     * Closes the progress dialog and finishes the screen. The navigator is told that sign-up
     * completed unless the screen was opened from checkout.
     */
    override fun onSignUpDismissed() {
        ProgressDialog.dismiss()
        finishScreen()
        if (authenticatedFrom !is AnalyticsScreen.CheckoutScreen) {
           LoginModule.navigator.onSignUpCompleted(this)
        }
    }

    override fun getNavigationContentDescription(): String {
        return String.format(
            getString(StringIds.navigationContentDescription),
            getString(StringResourceIds.signUpScreenName)
        )
    }

    override fun showProgress() {
        ProgressDialog.show(this, true)
    }

    override fun hideProgress() {
        ProgressDialog.dismiss()
    }

    override fun dismissKeyboard() {
        ViewAnimUtils.adjustForKeyboard(this)
    }

    /**
     * This exception type marks the email field with the verification message and scrolls to it.
     * Every other error is shown as a message built by ErrorMessages.
     */
    override fun showError(e: Throwable) {
        if (e is DefaultSignUpPresenter.CydaVexException) {
            setEmailEditTextError(getString(StringResourceIds.emailVerificationError), true)
        } else {
            MessageHelper.showMessage(
                this,
                ErrorMessages.getErrorMessage(this,e)
            )
        }
    }

    companion object {
        private const val AUTHENTICATED_FROM_KEY = "AUTHENTICATED_FROM_KEY"
        private const val FAVORITE_STORE_REQUEST = 1001


        /**
         * Returns false for null, INVISIBLE or GONE views, and for empty text. Unlike
         * updateSubmitButton, whitespace counts as filled here, so "  " passes.
         */
        fun isFilled(view: TextView?): Boolean {
            return (view != null && view.visibility == View.VISIBLE &&
                    !TextUtils.isEmpty(view.text.toString()))
        }


        /**
         * The screen value goes into the intent as a Serializable extra, and authenticatedFrom
         * reads it back under the same key.
         */
        fun createIntent(
            context: Context,
            authenticatedFrom: AnalyticsScreen = AnalyticsScreen.UnknownScreen
        ): Intent {
            return Intent(
                context,
                SignUpActivity::class.java
            )
                .putExtra(AUTHENTICATED_FROM_KEY, authenticatedFrom)
        }

        /**
         * The analytics event is reported right after startActivity is called for the new screen.
         */
        fun start(activity: Activity, authenticatedFrom: AnalyticsScreen) {
            val intent =
                createIntent(activity, authenticatedFrom)
            activity.startActivity(intent)
            LoginModule.analytics.onAuthStarted(authenticatedFrom)
        }
    }
}
