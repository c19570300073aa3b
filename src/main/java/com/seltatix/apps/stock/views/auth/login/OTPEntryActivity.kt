/*
 * Collects a phone number, formats it as a US number while typing, and asks OtpViewModel to
 * request a one-time code when submitted. Three coroutines collect the view model's loading,
 * response and error flows. Loading drives the progress dialog and the submit button. A response
 * opens OTPChallengeActivity with the entered number and the returned session. Errors are mapped
 * to messages. onCreate must assign the binding before setupViews and observeFlows, because both
 * read it.
 */
package com.seltatix.apps.stock.views.auth.login

import app.model.AnalyticsScreen
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.seltatix.libs.drabelio.api.models.OtpError
import login.LoginModule
import app.analytics.StringResourceIds
import databinding.ActivityOtpEntryBinding
import permissions.PermissionDialogs
import fields.FieldStateUpdater
import kotlinx.coroutines.launch
import ui.decoration.LocationServicesChecker
import app.attrs.ActivityNavigator
import app.dialog.ProgressDialog
import app.otp.OtpViewModel

class OTPEntryActivity : HiltOTPEntryActivity() {

    companion object Launcher {
        fun createIntent(context: Context, authenticatedFrom: AnalyticsScreen) = Intent(context, OTPEntryActivity::class.java)
            .putExtra("AUTHENTICATED_FROM_KEY", authenticatedFrom)

        /**
         * The activity is started first, and the auth-start analytics event is then reported with
         * the same AnalyticsScreen that is stored in the intent extra.
         */
        fun start(activity: Activity, authenticatedFrom: AnalyticsScreen) {
            activity.startActivity(createIntent(activity, authenticatedFrom))
            LoginModule.analytics.onAuthStarted(authenticatedFrom)
        }
    }

    private lateinit var binding: ActivityOtpEntryBinding

    private val viewModel: OtpViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityOtpEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        observeFlows()
    }

    private fun setupViews() {
        title = getString(StringResourceIds.otpEntryTitle)
        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only for non-null, non-blank text. A field holding only
                // spaces keeps it disabled.
                binding.submitButton.isEnabled = !(s == null || s.isBlank())
                FieldStateUpdater.refresh(binding.phoneNumberEditText)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // This formatter is registered after the enabling watcher, so both run on every edit to
        // the field.
        binding.phoneNumberEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))

        binding.submitButton.setOnClickListener {
           submitOtp()
        }
    }

    private fun observeFlows() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns.
            // Views and dialogs are therefore never touched while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect { isLoading ->
                    binding.submitButton.isEnabled = !isLoading && !binding.phoneNumberEditText.text.isNullOrBlank()
                    if (isLoading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The number is read from the field when the response arrives, not when it was
                // submitted, and is trimmed before being passed on.
                viewModel.otpResponseFlow.collect { response ->
                    ActivityNavigator.startActivityIntent(
                        this@OTPEntryActivity,
                        OTPChallengeActivity.createIntent(
                            this@OTPEntryActivity,
                            binding.phoneNumberEditText.text.toString().trim(),
                            response.session
                        )
                    )
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorFlow.collect { error ->
                    val defaultMessage = when (error) {
                        OtpError.NETWORK -> getString(StringResourceIds.networkErrorMessage)
                        OtpError.REQUEST_FAILED -> getString(StringResourceIds.requestFailedErrorMessage)
                    }
                    displayError(defaultMessage)
                }
            }
        }
    }

    private fun displayError(message: String) {
        //NoOp
    }

    fun submitOtp() {
        // If location services are off, only the permission dialog is shown, and no OTP request is
        // made until the user submits again.
        if (!LocationServicesChecker.isEnabled(this)) {
            PermissionDialogs.show(supportFragmentManager, this, true)
            return
        }
        viewModel.requestOtp(phoneNumber = binding.phoneNumberEditText.text.toString())
    }

    override fun showLoading() {
        ProgressDialog.show(this, true)
    }

    override fun hideLoading() {
        ProgressDialog.dismiss()
    }

}
