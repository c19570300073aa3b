/*
 * Runs a profile form where the user picks a favourite store, enters a birthday, phone number and
 * referral code, and sets marketing, terms and tobacco opt-ins. The primary button checks location
 * services, gathers the fields into an immutable property set and hands it to
 * CompleteProfilePresenter. The presenter answers through the CompleteProfileView callbacks:
 * validation errors, age confirmation, the sign-up dialog or the dashboard. The presenter is
 * attached in onStart and reset in onStop. Store selection goes through a second activity, and its
 * result comes back in onActivityResult.
 */
package com.seltatix.apps.stock.views.auth.completeprofile

import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.core.view.ViewCompat
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.utils.enableLinkMovement
import com.seltatix.apps.stock.views.auth.FavoriteStoreSelectionView
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import profile.CompleteProfilePresenter
import profile.CompleteProfileView
import analytics.EventTracker
import com.seltatix.apps.stock.utils.AppLinks
import login.LoginModule
import app.analytics.StringResourceIds
import app.attrs.ActivityNavigator
import app.attrs.ViewAnimUtils
import app.convert.DateConverter
import app.datepicker.DatePickerHelper
import app.dialog.ProgressDialog
import app.dialog.ToolkitDialog
import app.model.LoginMethod
import app.ordering.BasketManager
import app.res.StringIds
import app.resources2.ResourceIds2 as SharedStrings
import app.resources2.StoreNumberProperty
import app.toolbar.BaseToolbarActivity
import app.ui.ActivityLayoutBinder as LayoutDecorator
import app.ui.binding2.StoreSelectionFormBinding
import app.ui.messages.MessageHelper
import app.ui.util.ErrorMessages
import app.userproperties.DateTimeUserProperty
import app.userproperties.EmailOptInProperty
import app.userproperties.ImmutableUserProperties
import app.userproperties.MarketingOptInProperty
import app.userproperties.TextUserProperty
import app.userproperties.TokenUserProperty
import app.userproperties.UserPropertyValue
import app.location2.TypeRegistry
import app.dashin.CheckboxChangedEvent
import ui.decoration.LocationServicesChecker
import delivery.FetchPolicy
import form.ErrorHighlighter
import org.joda.time.LocalDate
import logging.Logger
import components.ClickableSpanFactory
import permissions.PermissionDialogs
import xf.StoreIdRequest
import kotlin.reflect.KClass

class CompleteProfileSSOActivity : BaseToolbarActivity(), CompleteProfileView {

    private lateinit var binding: StoreSelectionFormBinding
    private lateinit var presenter: CompleteProfilePresenter
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StoreSelectionFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LayoutDecorator(this, binding.root)
        // The presenter is created once per activity instance, but it only gets this view as its
        // target in onStart.
        presenter = CompleteProfilePresenter()
        setupToolbar()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // The target is set on every start and reset on every stop, so the pairing follows each
        // visible period rather than creation alone.
        presenter.setTarget(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.reset()
    }

    /**
     * The progress dialog is closed and this screen is finished before the dashboard opens as a
     * single-top activity, so back does not return to the form.
     */
    override fun openDashboard() {
        ProgressDialog.dismiss()
        dismissActivity()
        ActivityNavigator.startSingleTopActivity(this, DashboardActivity::class.java)
    }

    /**
     * The age prompt appears only when the tobacco opt-in is checked. Confirming saves the
     * properties unchanged. Cancelling saves nothing: it unchecks the box, scrolls to the birthday
     * and reopens the picker at the entered date (or today), so the user has to submit again.
     */
    override fun confirmProfile(userProperties: TypeRegistry) {
        if (binding.headerBinding.tobaccoOptInCheckBox.isChecked) {
            ToolkitDialog.show(
                supportFragmentManager,
                ToolkitDialog.Arguments(
                    getString(StringResourceIds.ageConfirmationTitle),
                    "",
                    getString(StringResourceIds.ageConfirmationMessage),
                    getString(StringResourceIds.ageConfirmationConfirm),
                    getString(StringResourceIds.ageConfirmationCancel),
                    true
                ),
                ToolkitDialog.Actions(
                    onPrimaryCtaClick = {
                        presenter.saveProperties(userProperties)
                    },
                    onSecondaryCtaClick = { dialog: ToolkitDialog ->
                        dialog.dismiss()
                        binding.headerBinding.tobaccoOptInCheckBox.isChecked = false
                        val birthdayView = binding.birthday
                        scrollToInvalidView(birthdayView)
                        showDatePicker(parseBirthday(LocalDate.now()))
                    }
                )
            )
        } else {
            // Without the tobacco opt-in, no age confirmation is needed and the properties are
            // saved directly.
            presenter.saveProperties(userProperties)
        }
    }

    override fun showSignUpDialog() {
        ToolkitDialog.show(
            supportFragmentManager,
            ToolkitDialog.Arguments(
                getString(SharedStrings.profileCompleteHeader),
                "",
                getString(SharedStrings.profileCompleteMessage),
                getString(SharedStrings.profileCompleteButton),
                isCancelable = false,
                showCloseButton = false
            ),
            ToolkitDialog.Actions({
                // The dialog can't be cancelled and has no close button, so this action is the
                // only way out of it.
                finishSignUp()
            })
        )
    }

    override fun getNavigationContentDescription(): String {
        // The navigation description's format string gets the screen title as its single argument.
        return String.format(
            getString(StringIds.navigationContentDescription),
            getString(StringResourceIds.completeProfileTitle)
        )
    }

    override fun showProgress() {
        ProgressDialog.show(this)
    }

    override fun isAnimated(): Boolean {
        return loaded
    }

    override fun hideProgress() {
        ProgressDialog.dismiss()
    }

    override fun adjustForKeyboard() {
        ViewAnimUtils.adjustForKeyboard(this)
    }

    override fun showError(e: Throwable) {
        MessageHelper.showMessage(this, ErrorMessages.getErrorMessage(this, e))
    }

    /**
     * Errors are matched only by their key class, and the values are ignored. A phone error turns
     * on the field error, a marketing error shows the warning banner, and a store error clears the
     * picker. Any other key is only logged.
     */
    override fun showValidationErrors(errors: Map<KClass<*>, Any?>) {
        Logger.debug("showValidationAlert($errors)")
        if (errors.containsKey(TextUserProperty::class)) {
            binding.phoneNumberInputLayout.isErrorEnabled = true
            binding.phoneNumberInputLayout.error = getString(StringResourceIds.invalidPhoneNumberError)
        }
        if (errors.containsKey(MarketingOptInProperty::class)) {
            showWarningBanner()
        }
        if (errors.containsKey(StoreNumberProperty::class)) {
            clearStore()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 321 is the request code passed in openFavoriteStorePicker. The store is looked up from
        // cache only, so if the returned id is missing or not cached, the picker keeps its current
        // store.
        if (requestCode == 321) {
            if (resultCode == RESULT_OK && data != null) {
                val storeId = data.getStringExtra("store_id_key")
                if (storeId != null) {
                    val store = DrabeLioApplication.instance._storeRepository
                        .getStoreForCriteria(StoreIdRequest(storeId),
                            FetchPolicy.CACHE) as Store?
                    if (store != null) {
                        binding.storePicker.store = store
                    }
                }
            }
        } else {
            // Results for any other request go to the base class, and then the layout is adjusted
            // for the keyboard.
            super.onActivityResult(requestCode, resultCode, data)
            adjustForKeyboard()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Entries are conditional or fixed. The store is added only when one is picked, the birthday
     * only when hasBirthday passes, and the referral code only when its field is non-empty. The
     * four checkbox and phone entries are always added. Example: no store, a birthday and an empty
     * referral field give five entries.
     */
    private fun collectUserProperties(userProperties: MutableList<UserPropertyValue?>) {
        val store = binding.storePicker.store
        if (store != null) {
            userProperties.add(StoreNumberProperty(store.getStoreNumber()))
        }
        if (hasBirthday()) {
            userProperties.add(DateTimeUserProperty(parseBirthday(
                LocalDate.now())))
        }
        if (hasReferralCode()) {
            userProperties.add(TokenUserProperty(binding.emailInput.text.toString()))
        }
        userProperties.add(MarketingOptInProperty(binding.marketingCheckBox.isChecked))
        userProperties.add(TextUserProperty(binding.phoneNumberInputEdit.text.toString()))
        userProperties.add(CheckboxChangedEvent(binding.headerBinding.tobaccoOptInCheckBox.isChecked))
        userProperties.add(EmailOptInProperty(binding.termsCheckBox.isChecked))
    }

    private fun setupListeners() {
        setTitle(getString(StringResourceIds.completeProfileTitle))
        binding.primaryButton.setOnClickListener { submitProfile() }
        val birthdayPicker = {
            showDatePicker(parseBirthday(LocalDate.now()))
        }

        binding.birthdayLayout.setOnClickListener { birthdayPicker() }
        binding.birthday.setOnClickListener { birthdayPicker() }
        // An input type of 0 keeps the soft keyboard away, so the birthday can only be set through
        // the date picker.
        binding.birthday.inputType = 0
        binding.storePicker.listener = (object : FavoriteStoreSelectionView.OnStoreSelectionListener {
            override fun onStoreSelectionRequested() {
                openFavoriteStorePicker()
            }
        })
        binding.phoneNumberInputEdit.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        binding.phoneNumberInputEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                binding.phoneNumberInputLayout.isErrorEnabled = false
                // Any edit clears the phone error that showValidationErrors may have set.
                val phoneNumber = editable.toString()
                // Drop a leading country code "1"
                if (phoneNumber.isNotEmpty() && phoneNumber[0].toString() == "1") {
                    // setText fires this watcher again, so several leading 1s are removed one per
                    // pass: "11555" becomes "1555" and then "555".
                    binding.phoneNumberInputEdit.setText(phoneNumber.substring(1))
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })
        // Checking the box hides the marketing warning. Unchecking it does not bring the warning
        // back; only showValidationErrors shows it.
        binding.marketingCheckBox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.marketingLabel.visibility = View.GONE
            }
        }
        setupTermsText()
        ErrorHighlighter.highlight(this, binding.phoneNumberInputLayout,
            listOf(StringResourceIds.phoneNumberValidationMessage))
        ErrorHighlighter.highlight(this, binding.birthdayLayout, listOf(StringResourceIds.birthdayValidationMessage))
        // The secondary button skips validation and property collection entirely and leaves the
        // next step to the presenter.
        binding.secondaryButton.setOnClickListener { presenter.onContinue() }
    }

    private fun submitProfile() {
        // With location services off, the permission dialog is shown and nothing is submitted; the
        // user must tap the button again.
        if (!LocationServicesChecker.isEnabled(this)) {
            PermissionDialogs.show(supportFragmentManager, this, true)
        } else {
            presenter.submitProfile(buildUserProperties())
        }
    }

    /**
     * Uses the same rule as collectUserProperties: the date passed in is only the fallback used
     * when the text fails to parse.
     */
    private fun addBirthdayProperty(userProperties: MutableList<UserPropertyValue?>) {
        if (hasBirthday()) {
            val minimumBirthday = LocalDate.now()
            val birthday = parseBirthday(minimumBirthday)
            userProperties.add(DateTimeUserProperty(birthday))
        }
    }

    private fun hasReferralCode(): Boolean {
        // The referral code is read from emailInput. Any non-empty text counts, whitespace
        // included.
        val referralCode: CharSequence? = binding.emailInput.text
        return referralCode != null && referralCode.length > 0
    }

    /**
     * Returns the fallback when the field is empty. It also returns the fallback when parsing
     * throws or yields null, since the null assertion's exception is caught too. Either way the
     * error is logged, so a bad entry becomes today's date rather than a failure.
     */
    private fun parseBirthday(defaultValue: LocalDate): LocalDate {
        var birthday = defaultValue
        val birthdayText = binding.birthday.text!!.toString()
        if (!TextUtils.isEmpty(birthdayText)) {
            try {
                birthday = presenter.getDateFormatter().parseLocalDate(birthdayText)!!
            } catch (error: Throwable) {
                Logger.error(error)
            }
        }
        return birthday
    }

    private fun hasBirthday(): Boolean {
        // A GONE field counts as having no birthday even if it holds text; an INVISIBLE field with
        // text still counts.
        return binding.birthday.visibility != View.GONE &&
                !TextUtils.isEmpty(binding.birthday.text!!.toString())
    }

    private fun openFavoriteStorePicker() {
        startActivityForResult(SelectFavoriteStoreActivity.createIntent(this), 321)
    }

    fun dismissActivity() {
        finish()
    }

    /**
     * The label is formatted with both link texts, and a clickable span covers the first
     * occurrence of each. Example: for "Read Privacy and Terms" with links "Privacy" and "Terms",
     * the spans cover [5,12) and [17,22).
     */
    private fun setupTermsText() {
        val links = arrayOf(getString(StringResourceIds.privacyPolicyLink),
            getString(StringResourceIds.termsOfUseLink))
        val label = getString(StringResourceIds.termsAndPrivacyFormat, *links)
        val privacy = SpannableString(label)
        val privacyPolicy = ClickableSpanFactory.create {
            AppLinks.openPrivacyLink(this)
        }
        privacy.setSpan(privacyPolicy,
            label.indexOf(links[0]),
            label.indexOf(links[0]) + links[0].length,
            0)
        val termsConditions = ClickableSpanFactory.create {
            AppLinks.openTermsLink(this)
        }
        privacy.setSpan(termsConditions,
            label.indexOf(links[1]),
            label.indexOf(links[1]) + links[1].length,
            0)
        binding.checkoutTermsAndConditionsTextView.text = privacy
        binding.checkoutTermsAndConditionsTextView.enableLinkMovement()
        // Without this, the clickable spans would not be reachable through accessibility services.
        ViewCompat.enableAccessibleClickableSpanSupport(binding.checkoutTermsAndConditionsTextView)
    }

    /**
     * Properties are collected into a mutable list, stripped of nulls and wrapped in
     * ImmutableUserProperties before going to the presenter.
     */
    private fun buildUserProperties(): TypeRegistry {
        val userProperties: MutableList<UserPropertyValue?> = ArrayList()
        collectUserProperties(userProperties)
        return ImmutableUserProperties(userProperties.filterNotNull())
    }

    private fun clearStore() {
        binding.storePicker.clear()
    }

    private fun showWarningBanner() {
        binding.marketingLabel.visibility = View.VISIBLE
    }

    /**
     * A null date opens the picker at today, and the chosen date is handled by onBirthdayPicked.
     */
    private fun showDatePicker(date: LocalDate?) {
        DatePickerHelper.showDatePicker(this,
            ::onBirthdayPicked,
            StringResourceIds.birthdayPickerTitle,
            date ?: LocalDate()
        )
    }

    /**
     * The event is always logged with one fixed login method. The navigator is notified of login
     * completion only when there is no current basket.
     */
    fun finishSignUp() {
        ProgressDialog.dismiss()
        dismissActivity()
        val method = LoginMethod.FacebookLogin
        EventTracker.getInstance().logCompleteProfile(method)
        val basketManager = BasketManager.getInstance()
        if (basketManager.currentBasket() == null) {
            LoginModule.navigator.onLoginCompleted(this)
        }
    }

    private fun scrollToInvalidView(invalidView: View) {
        // top is measured from the view's parent, so the scroll lands on the view only when that
        // parent is the scroll content.
        val adjustmentHeight = invalidView.top
        binding.scrollView.smoothScrollTo(0, adjustmentHeight)
        invalidView.requestFocus()
    }

    /**
     * Writes the formatted date, then shows the tobacco row only for ages 21 and up. Under 21, the
     * box is also unchecked so a hidden checked box can't reach confirmProfile. Example: a date 20
     * years ago hides and unchecks it.
     */
    private fun onBirthdayPicked(
        picker: DatePicker?,
        date: LocalDate,
    ) {
        binding.birthday.setText(presenter.getDateFormatter().print(date))
        val is21orOlder = DateConverter.isAtLeast21Years(date)
        ViewAnimUtils.animateVisibility(binding.headerBinding.tobaccoOptInLayout, is21orOlder)
        if (!is21orOlder) {
            binding.headerBinding.tobaccoOptInCheckBox.isChecked = false
        }
    }

    companion object
}

// The form's three text fields: the phone number, the birthday and (emailInput) the referral code;
// the terms text is the terms label and the header is the tobacco opt-in row.
private val StoreSelectionFormBinding.phoneNumberInputEdit get() = nameInput
private val StoreSelectionFormBinding.phoneNumberInputLayout get() = nameLayout
private val StoreSelectionFormBinding.birthday get() = passwordInput
private val StoreSelectionFormBinding.birthdayLayout get() = passwordLayout
private val StoreSelectionFormBinding.checkoutTermsAndConditionsTextView get() = termsLabel
