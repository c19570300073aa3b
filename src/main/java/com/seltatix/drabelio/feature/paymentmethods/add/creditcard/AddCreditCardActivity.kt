/*
 * Collects credit card details for a new payment method and returns the saved payment method id to
 * the caller. onCreate builds the view binding, then wires the text watchers, the view model
 * observers and the click listeners, in that order. Each onResume checks location permission and,
 * when both location permissions are held, starts a location request whose result goes to the view
 * model. The submit button sends four field values to the view model, and its LiveData streams
 * drive the progress dialog, per-field errors, the error dialog and the final result. The AVS flag
 * from the launch intent decides whether formLayout is shown.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.seltatix.stock.core.kount.KountSessionException
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout
import app.databinding.PrimaryFormBinding
import app.dialog.ProgressDialog
import app.dialog.ToolkitDialog
import app.ui.util.CardNumberWatcher
import app.ui.util.DateInputWatcher
import app.location.LocationHelper
import logging.Logger
import app.payment2.CardPaymentViewModel
import app.payment2.ValidationError
import paymentmethods.R
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import settings.SettingsIntentFactory
import rx.subscriptions.CompositeSubscription
import theme.R as ThemeR
import app.ui.ClickableTextAdapter
import app.ui.ErrorMessageProvider
import app.ui.RecyclerBottomSheetDialog
import app.attrs.ActivityNavigator
import app.attrs.ViewAnimUtils.adjustForKeyboard
import app.attrs.ViewAnimUtils.animateVisibility
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Add a new credit card as a payment method.
 */
class AddCreditCardActivity : BaseAddPaymentActivity() {

    /**
     * Assigned in onCreate before any other method reads it; touching it earlier throws because it
     * is lateinit.
     */
    private lateinit var binding: PrimaryFormBinding

    /**
     * Turns a Throwable from the view model into the message text of the error dialog.
     */
    @Inject
    lateinit var errorMessageMapper: ErrorMessageProvider

    private var avsPreference = false
    /**
     * Backs isAvsAllowed; onCreate sets it to true, and only setAvsAllowed changes it.
     */
    private var avsAllowed = true
    /**
     * Scoped to this activity through the viewModels delegate, so its LiveData streams are
     * observed again after a configuration change rather than recreated.
     */
    private val viewModel: CardPaymentViewModel by viewModels()

    // Holds the location subscription
    private val disposables = CompositeSubscription()

    /**
     * Registered as a field so the launcher exists before the activity is started, which the
     * Activity Result API requires; the callback receives one granted flag per requested
     * permission.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        onPermissionResult(result)
    }

    /**
     * Removes the error text from all seven input layouts, so each validation pass starts from a
     * blank form.
     */
    private fun clearErrors() {
        with(binding) {
            secondaryInputLayout.error = null
            quinaryInputLayout.error = null
            quaternaryInputLayout.error = null
            detailInputLayout.error = null
            primaryInputLayout.error = null
            tertiaryInputLayout.error = null
            extraInputLayout.error = null
        }
    }

    /**
     * Returns the id under the "AddPaymentMethodResult" extra with RESULT_OK; the caller reads it
     * in its activity result callback.
     */
    private fun finishWithResult(paymentMethodId: Long) {
        adjustForKeyboard(this)
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("AddPaymentMethodResult", paymentMethodId)
            }
        )
        finish()
    }

    /**
     * Requests the device's location and enables the form once it has been captured
     * for AVS.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        // A true argument shows optionalGroup and disables the submit button and the four card
        // inputs while the location is pending.
        setFormEnabled(true)
        viewModel.setLoading(true)
        // The subscription is kept in the bag. If no location arrives within 20 seconds, the
        // timeout goes to onLocationError. Each new request replaces any earlier one.
        disposables.clear()
        disposables.add(
            LocationHelper.requestLocationUpdates(this)
                .subscribeOn(Schedulers.io())
                .timeout(20, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onLocationReceived, ::onLocationError)
        )
    }

    /**
     * Success path of the location request: stops the loading state, stores the fix in the view
     * model, then passes false to enable the inputs again.
     */
    private fun onLocationReceived(location: Location) {
        viewModel.setLoading(false)
        viewModel.setLocation(location)
        setFormEnabled(false)
    }

    /**
     * Also reached when no location arrives within the 20-second timeout. The dialog it shows
     * closes the activity when dismissed.
     */
    private fun onLocationError(error: Throwable) {
        viewModel.setLoading(false)
        Logger.e(error)
        showLocationErrorDialog()
    }

    /**
     * Sets up the input masks for the expiry and card number fields, the submit action and the
     * state picker.
     */
    private fun setupListeners() {
        // Set input mask watcher for dates
        binding.quinaryInput.addTextChangedListener(DateInputWatcher(binding.quinaryInput))

        // Set input mask watcher for card numbers
        binding.secondaryInput.addTextChangedListener(CardNumberWatcher(binding.secondaryInput))

        // Set button listeners
        binding.submitButton.setOnClickListener {
            // Argument order is card number, zip (detailInput), expiry (quinaryInput), CVV
            // (quaternaryInput); these are the same fields the validation errors map back to.
            viewModel.updateCard(
                binding.secondaryInput.text.toString(),
                binding.detailInput.text.toString(),
                binding.quinaryInput.text.toString(),
                binding.quaternaryInput.text.toString()
            )
        }

        // Bottom sheet picker for states
        val states = resources.getStringArray(R.array.us_states)
        // On each finger lift the touch listener builds a new adapter and bottom sheet, so every
        // tap opens a fresh picker over the full state list.
        binding.extraInput.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val clickableTextAdapter = ClickableTextAdapter(
                    R.dimen.shopping_list_dimen_d,
                    states.toList()
                )
                val stateDialog = RecyclerBottomSheetDialog(this, clickableTextAdapter)
                // Picking a state closes the sheet and writes the text into extraInput, which
                // fires its watcher and clears any error on that field.
                clickableTextAdapter.setOnClick {
                    stateDialog.dismiss()
                    binding.extraInput.setText(it)
                }
                stateDialog.show()
            }

            // Returning true consumes every touch event, so the field's own touch handling never
            // runs and the sheet stays the only way to fill it.
            true
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, so callbacks arrive only while it is at
     * least started.
     */
    private fun observeViewModel() {
        viewModel.loadingData.observe(this) { onLoadingChanged(it) }
        viewModel.pointsData.observe(this) { onSaved(it) }
        viewModel.validationErrors.observe(this) { onValidationErrors(it) }
        viewModel.errorData.observe(this) { showErrorDialog(it) }
    }

    /**
     * Each error is shown on the layout of the field it names, and focus goes to the first error
     * that has a handled type. For example, with [ExpiryError, CvvError] both fields show text but
     * only the expiry field gets focus.
     */
    private fun onValidationErrors(errors: List<ValidationError>) {
        clearErrors()
        var focusAssigned = false
        for (error in errors) {
            when (error) {
                is ValidationError.CardNumberError -> showInputError(
                    binding.secondaryInputLayout, binding.secondaryInput, focusAssigned == false, error.errorCode
                )

                is ValidationError.ExpiryError -> showInputError(
                    binding.quinaryInputLayout, binding.quinaryInput, focusAssigned == false, error.errorCode
                )

                is ValidationError.CvvError -> showInputError(
                    binding.quaternaryInputLayout, binding.quaternaryInput, focusAssigned == false, error.errorCode
                )

                is ValidationError.ZipError -> showInputError(
                    binding.detailInputLayout, binding.detailInput, focusAssigned == false, error.errorCode
                )

                else -> continue
            }
            // Reached only for handled types, because the else branch continues before this line;
            // an unhandled error never uses up the focus.
            focusAssigned = true
        }
    }

    /**
     * A KountSessionException gets the update-failed title and any other error gets the generic
     * title. The dialog cannot be cancelled, and its OK button only dismisses it, leaving the user
     * on the form.
     */
    private fun showErrorDialog(error: Throwable) {
        ToolkitDialog.show(
            supportFragmentManager,
            ToolkitDialog.Arguments(
                titleText = when (error) {
                    is KountSessionException -> getString(R.string.update_failed)
                    else -> getString(R.string.add_payment_method_error_title)
                },
                headerText = "",
                messageText = errorMessageMapper.getErrorMessage(this, error),
                secondaryCtaText = getString(R.string.ok_button_caption),
                isCancelable = false,
            ),
            ToolkitDialog.Actions(onSecondaryCtaClick = { it.dismiss() })
        )
    }

    /**
     * Shows or hides the progress dialog; both location requests and saves go through the view
     * model's loading state.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            ProgressDialog.show(this)
        } else {
            ProgressDialog.dismiss()
        }
    }

    /**
     * Called when pointsData emits the id of the saved payment method.
     */
    private fun onSaved(paymentMethodId: Long) {
        finishWithResult(paymentMethodId)
    }

    /**
     * Each watcher clears only its own field's error once the text changes, so a fixed field loses
     * its message while errors on the other fields stay.
     */
    private fun setupTextWatchers() {
        // Reads the AVS flag from the launch arguments to show or hide formLayout before any
        // watcher is attached.
        updateAvsVisibility()

        binding.secondaryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.secondaryInputLayout.error = null
            }
        })

        binding.quinaryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.quinaryInputLayout.error = null
            }
        })

        binding.quaternaryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.quaternaryInputLayout.error = null
            }
        })

        binding.detailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.detailInputLayout.error = null
            }
        })

        binding.primaryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.primaryInputLayout.error = null
            }
        })

        binding.tertiaryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.tertiaryInputLayout.error = null
            }
        })

        binding.extraInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.extraInputLayout.error = null
            }
        })

        // The cancel button starts the location permission request rather than closing the screen.
        binding.cancelButton.setOnClickListener {
            requestLocationPermission()
        }
    }

    /**
     * Fills the subtitle format string with the credit card label.
     */
    override fun getSubtitle(): String {
        return String.format(
            getString(R.string.title_add_payment_method_subtitle),
            getString(R.string.label_payment_method_credit_card)
        )
    }

    /**
     * Reads the flag that createIntent stored under AVS_PREFERENCE; if the key is missing,
     * getBoolean returns false.
     */
    private fun isAvsPreferenceOn(): Boolean {
        val arguments = ActivityNavigator.getActivityArguments(this)
        return arguments.getBoolean(AVS_PREFERENCE)
    }

    /**
     * True only when both fine and coarse location are granted. A user who grants only approximate
     * location fails this check on resume, so no location request starts.
     */
    private fun hasLocationPermission(): Boolean {
        val fineLocation = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarseLocation = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return fineLocation == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED
    }

    private fun onPermissionResult(results: Map<String, Boolean>) {
        // Either permission is enough here, unlike hasLocationPermission, which needs both.
        if (results.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) || results.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
            // Precise or approximate location access granted.
            requestLocation()
        } else {
            setFormEnabled(true)
            // Only when the rationale flag is set for both permissions does this return without
            // further action; in every other denied case the settings screen opens.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // The user denied location access but can still be asked again.
                return
            }
            // Go to application settings
            startActivity(SettingsIntentFactory.create(this))
        }
    }

    /**
     * Asks for fine and coarse location together, so the result map has an entry for each.
     */
    private fun launchPermissionRequest() {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * Passing true picks the first theme color for the hint, false the second; the same flag that
     * disables the inputs selects it.
     */
    private fun setHintColor(inputLayout: TextInputLayout, readOnly: Boolean) {
        val grayColor = ContextCompat.getColor(
            this, when (readOnly) {
                true -> ThemeR.color.shopping_list_color_01
                else -> ThemeR.color.shopping_list_color_07
            }
        )
        inputLayout.defaultHintTextColor = ColorStateList.valueOf(grayColor)
    }

    /**
     * Reports the avsAllowed field to the base activity.
     */
    override val isAvsAllowed: Boolean
        get() = avsAllowed

    fun setAvsAllowed(avsAllowed: Boolean) {
        this.avsAllowed = avsAllowed
    }

    /**
     * Sets the error text from the string resource and moves focus to the field only when
     * assignFocus is true.
     */
    private fun showInputError(
        inputLayout: ToolkitTextInputLayout, focusView: View, assignFocus: Boolean, @StringRes stringResError: Int
    ) {
        inputLayout.error = getString(stringResError)
        if (assignFocus) {
            focusView.requestFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PrimaryFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.title_add_credit_card)

        setupToolbar()
        // Sets the allowed flag to true no matter what the intent carried; the intent's value
        // drives only avsPreference and the form visibility.
        setAvsAllowed(true)
        avsPreference = isAvsPreferenceOn()

        // The binding must already be inflated here, since all three setup calls read its views.
        setupTextWatchers()
        observeViewModel()
        setupListeners()
    }

    /**
     * formLayout is shown when the AVS flag is true and removed from layout (GONE) otherwise.
     */
    private fun updateAvsVisibility() {
        if (isAvsPreferenceOn()) {
            binding.formLayout.visibility = View.VISIBLE
        } else {
            binding.formLayout.visibility = View.GONE
        }
    }

    /**
     * The only action is OK, which finishes the activity without a result; cancelling is disabled,
     * so the user must press it.
     */
    private fun showLocationErrorDialog() {
        ToolkitDialog.show(
            supportFragmentManager, ToolkitDialog.Arguments(
                titleText = getString(R.string.location_request_error_title),
                headerText = "",
                messageText = getString(R.string.location_request_error_message),
                secondaryCtaText = getString(R.string.ok_dialog_button_caption),
                isCancelable = false,
            ), ToolkitDialog.Actions(
                onSecondaryCtaClick = {
                    finish()
                },
            )
        )
    }

    /**
     * Drops the pending location subscription so that no callback touches the views while the
     * activity is paused.
     */
    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    /**
     * Runs on every return to the foreground, including after the settings screen, so each resume
     * starts a new location request when permission is held.
     */
    override fun onResume() {
        super.onResume()
        if (hasLocationPermission()) {
            requestLocation()
        } else {
            setFormEnabled(true)
        }
    }

    /**
     * The parameter means "show progress": true shows optionalGroup and disables the submit button
     * and the card number, expiry, CVV and zip inputs, and false reverses this. The name, primary,
     * tertiary and state inputs are not affected.
     */
    private fun setFormEnabled(showProgress: Boolean) {
        animateVisibility(binding.optionalGroup, showProgress)
        binding.submitButton.isEnabled = !showProgress
        binding.secondaryInput.isEnabled = !showProgress
        binding.quinaryInput.isEnabled = !showProgress
        binding.quaternaryInput.isEnabled = !showProgress
        binding.detailInput.isEnabled = !showProgress
        setHintColor(binding.secondaryInputLayout, showProgress)
        setHintColor(binding.quinaryInputLayout, showProgress)
        setHintColor(binding.quaternaryInputLayout, showProgress)
        setHintColor(binding.detailInputLayout, showProgress)
    }

    /**
     * Both the cancel button and this wrapper lead to the same permission launcher.
     */
    private fun requestLocationPermission() {
        launchPermissionRequest()
    }

    companion object {
        /**
         * Key shared by createIntent, which writes the flag, and isAvsPreferenceOn, which reads
         * it.
         */
        private const val AVS_PREFERENCE = "AVS"

        /**
         * Instantiates an intent used for adding new paymentmethods
         *
         * @param context The context to create the intent and reference resources from.
         * @return a new intent set up for this activity
         */
        fun createIntent(
            context: Context, isAvsAllowed: Boolean = false
        ): Intent {
            val intent = Intent(context, AddCreditCardActivity::class.java)
            val bundle = Bundle()
            // The isAvsAllowed argument defaults to false, so callers that leave it out get a
            // hidden formLayout.
            bundle.putBoolean(AVS_PREFERENCE, isAvsAllowed)
            intent.putExtras(bundle)
            return intent
        }
    }

}
