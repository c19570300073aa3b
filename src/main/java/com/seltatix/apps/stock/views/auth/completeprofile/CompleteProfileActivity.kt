/*
 * Screen where the user enters a phone number and picks a favorite store, then hands these to
 * CompleteProfilePresenter as user properties. The presenter is given this activity as its target
 * in onStart and reset in onStop, and it drives the screen back through the CompleteProfileView
 * methods: loading, errors, the completion dialog and navigation. Store picking runs through
 * SelectFavoriteStoreActivity for a result, and the returned id is resolved from the cached store
 * repository. Submitting is allowed only while location services are on.
 */
package com.seltatix.apps.stock.views.auth.completeprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import login.LoginModule
import app.analytics.StringResourceIds
import app.attrs.ActivityNavigator
import app.attrs.ViewAnimUtils
import app.dialog.ProgressDialog
import app.dialog.ToolkitDialog
import app.model.LoginMethod
import app.ordering.BasketManager
import app.res.StringIds
import app.resources2.ResourceIds2
import app.resources2.StoreNumberProperty
import app.toolbar.BaseToolbarActivity
import app.ui.ActivityLayoutBinder
import app.ui.binding2.FavoriteStoreFormBinding
import app.ui.messages.MessageHelper
import app.ui.util.ErrorMessages
import app.location2.TypeRegistry
import app.userproperties.ImmutableUserProperties
import app.userproperties.TextUserProperty
import app.userproperties.UserPropertyValue
import analytics.EventTracker
import delivery.FetchPolicy
import form.ErrorHighlighter
import logging.Logger
import ui.decoration.LocationServicesChecker
import permissions.PermissionDialogs
import xf.StoreIdRequest
import profilecompletion.CompleteProfilePresenter
import profilecompletion.CompleteProfileView
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.auth.FavoriteStoreSelectionView
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import kotlin.reflect.KClass

class CompleteProfileActivity : BaseToolbarActivity(), CompleteProfileView {

    private lateinit var binding: FavoriteStoreFormBinding
    /**
     * Created once in onCreate, so the same presenter lives across start and stop cycles of this
     * activity.
     */
    private lateinit var presenter: CompleteProfilePresenter

    private var inProgress: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FavoriteStoreFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityLayoutBinder(this, binding.root)

        presenter = CompleteProfilePresenter()

        setupToolbar()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()

        // Paired with reset in onStop, so the presenter is bound to this view only between onStart
        // and onStop.
        presenter.setTarget(this)
    }

    override fun onStop() {
        super.onStop()

        presenter.reset()
    }

    /**
     * Dismisses any progress dialog first, then finishes this screen before bringing the dashboard
     * up as single top.
     */
    override fun navigateToDashboard() {
        ProgressDialog.dismiss()
        closeScreen()
        ActivityNavigator.startSingleTopActivity(this@CompleteProfileActivity, DashboardActivity::class.java)
    }

    /**
     * Reached from the completion dialog's only button. It logs an email-login profile completion,
     * and it hands off to the login navigator only when no basket exists; with a basket the screen
     * just closes.
     */
    fun onProfileCompleted() {
        ProgressDialog.dismiss()
        closeScreen()
        EventTracker.getInstance().logCompleteProfile(LoginMethod.EmailLogin)

        if (BasketManager.getInstance().currentBasket() == null) {
            LoginModule.navigator.onLoginCompleted(this@CompleteProfileActivity)
        }
    }

    /**
     * Forwards the registry unchanged to the presenter's update call, unlike submitProfile, which
     * saves.
     */
    override fun submitUserProperties(userProperties: TypeRegistry) {
        presenter.updateProperties(userProperties)
    }

    override fun showLoading() {
        ProgressDialog.show(this)
    }

    override fun isAnimated(): Boolean {
        return inProgress
    }

    override fun hideLoading() {
        ProgressDialog.dismiss()
    }

    override fun showGenericError() {
        ViewAnimUtils.adjustForKeyboard(this)
    }

    override fun showException(e: Throwable) {
        MessageHelper.showMessage(this@CompleteProfileActivity, ErrorMessages.getErrorMessage(this, e))
    }

    /**
     * Keys are property classes. A TextUserProperty key marks the phone field as invalid, and a
     * StoreNumberProperty key sends the store picker back to its first panel. Any other key is
     * only logged.
     */
    override fun showValidationErrors(errors: Map<KClass<*>, Any>) {
        Logger.log("showValidationAlert($errors)")

        if (errors.containsKey(TextUserProperty::class)) {
            binding.phoneNumberInputLayout.isErrorEnabled = true
            binding.phoneNumberInputLayout.error = getString(StringResourceIds.invalidPhoneNumberError)
        }

        if (errors.containsKey(StoreNumberProperty::class)) {
            resetStoreSelection()
        }
    }

    /**
     * Only request code 321 is handled here. A RESULT_OK with data reads "store_id_key" and looks
     * the store up with a cache fetch policy. A cancelled result, a missing id or a store not
     * found leaves the current selection unchanged. Other request codes go to super and then to
     * showGenericError.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SELECT_FAVORITE_STORE_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val storeId = data.getStringExtra("store_id_key")
                storeId?.let {
                    DrabeLioApplication.instance._storeRepository
                        .getStoreForCriteria(StoreIdRequest(it), FetchPolicy.CACHE)
                        ?.let { store ->
                            binding.storeSelection.store = store
                        }

                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            showGenericError()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeScreen()
    }

    /**
     * The result always holds the phone text, even when it is empty, and holds a store number only
     * when a store is selected. For example, no store and "555" typed gives one
     * TextUserProperty("555").
     */
    private fun buildUserProperties(): TypeRegistry {
        val userProperties: MutableList<UserPropertyValue> = mutableListOf()
        addUserProperties(userProperties)
        return ImmutableUserProperties(userProperties)
    }

    private fun addUserProperties(userProperties: MutableList<UserPropertyValue>) {
        val currentStore = binding.storeSelection.store
        currentStore?.let {
            userProperties.add(StoreNumberProperty(it.storeNumber))
        }

        val now: String = binding.phoneNumberInputEdit.text.toString()
        userProperties.add(TextUserProperty(now))
    }

    private fun setupListeners() {
        title = getString(StringResourceIds.completeProfileTitle)

        binding.primaryButton.setOnClickListener {
            submitProfile()
        }

        binding.storeSelection.listener = object : FavoriteStoreSelectionView.OnStoreSelectionListener {
            override fun onStoreSelectionRequested() {
                startFavoriteStoreSelection()
            }
        }

        // Formats input as a US number while typing. The second watcher also clears any shown
        // phone error on every change.
        binding.phoneNumberInputEdit.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        binding.phoneNumberInputEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.phoneNumberInputLayout.isErrorEnabled = false
                val phone = s.toString()
                // Remove a leading "1" from the entered number
                if (phone.isNotEmpty() && phone[0].toString().contentEquals("1")) {
                    // setText fires this watcher again, so every leading 1 is dropped in turn: an
                    // entry of "112" becomes "12" and then "2".
                    binding.phoneNumberInputEdit.setText(phone.substring(1))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        ErrorHighlighter.highlight(
            this,
            binding.phoneNumberInputLayout,
            listOf(StringResourceIds.phoneNumberHelperText)
        )

        // Skipping goes straight to the presenter without building or validating any properties.
        binding.secondaryButton.setOnClickListener {
            presenter.skipProfile()
        }
    }

    /**
     * With location services off, the permission dialog is shown instead, and nothing is sent to
     * the presenter.
     */
    private fun submitProfile() {
        if (LocationServicesChecker.isLocationEnabled(this)) {
            presenter.saveProfile(buildUserProperties())
        } else {
            PermissionDialogs.show(supportFragmentManager, this, true)
        }
    }

    private fun resetStoreSelection() {
        binding.storeSelection.showFirstPanel()
    }

    /**
     * The request code here must match the one checked in onActivityResult, or the chosen store is
     * ignored.
     */
    private fun startFavoriteStoreSelection() {
        startActivityForResult(
            SelectFavoriteStoreActivity.createIntent(this),
            SELECT_FAVORITE_STORE_REQUEST
        )
    }

    /**
     * Shared exit used by navigation, completion and the back press; it only finishes the
     * activity.
     */
    fun closeScreen() {
        finish()
    }

    /**
     * Not cancelable and without a close button, so the primary button, which leads to
     * onProfileCompleted, is the only way out of this dialog.
     */
    override fun showAlertDialog() {
        val title = ""
        val header = getString(ResourceIds2.profileCompleteHeader)
        val message = getString(ResourceIds2.profileCompleteMessage)
        val primaryText = getString(ResourceIds2.profileCompleteButton)

        val arguments = ToolkitDialog.Arguments(
            header,
            title,
            message,
            primaryText,
            isCancelable = false,
            showCloseButton = false
        )

        val actions = ToolkitDialog.Actions(onPrimaryCtaClick = {
            onProfileCompleted()
        })

        ToolkitDialog.show(supportFragmentManager, arguments, actions)
    }

    /**
     * Fills the screen title into the close-description format, so the navigation button announces
     * which screen it closes.
     */
    override fun getNavigationContentDescription(): String {
        val closeDescription = getString(StringIds.closeContentDescriptionFormat)
        val screenName: String = getString(StringResourceIds.completeProfileTitle)
        return String.format(closeDescription, screenName)
    }

    companion object {
        /**
         * Identifies the favorite-store picker's result in onActivityResult.
         */
        private const val SELECT_FAVORITE_STORE_REQUEST: Int = 321
    }
}

// The form's one text field is the phone number.
private val FavoriteStoreFormBinding.phoneNumberInputEdit get() = input
/**
 * The layout behind the phone field, which carries its error state and helper text.
 */
private val FavoriteStoreFormBinding.phoneNumberInputLayout get() = inputLayout
