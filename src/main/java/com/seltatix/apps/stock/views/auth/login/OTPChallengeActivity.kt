/*
 * Collects an 8-character one-time code for the phone number passed in the launching intent and
 * hands it to OtpViewModel for verification, then reacts to the view model's flows. Verification
 * results arrive on verifyResultFlow and either finish login through LoginModule.navigator,
 * restart the task at sign-up, or show an inline error. A second flow drives the resend button and
 * its countdown. showLoading runs before each verification request, and every result branch calls
 * hideLoading, so a new result type must dismiss the dialog too.
 */
package com.seltatix.apps.stock.views.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.seltatix.apps.stock.views.auth.signup.SignUpActivity
import com.seltatix.libs.drabelio.api.models.OtpError
import com.seltatix.libs.drabelio.api.models.VerifyOtpResult
import login.LoginModule
import app.analytics.StringResourceIds
import databinding.ActivityOtpBinding
import kotlinx.coroutines.launch
import app.dialog.ProgressDialog
import ui.decoration.LocationServicesChecker
import app.otp.OtpViewModel
import permissions.PermissionDialogs

class OTPChallengeActivity : HiltOTPChallengeActivity() {

    /**
     * Obtained through viewModels(), so the view model is scoped to this activity and survives
     * configuration changes while the flows keep their state.
     */
    private val viewModel: OtpViewModel by viewModels()
    private lateinit var binding: ActivityOtpBinding

    companion object {
        /**
         * The "phone" and "user_session" keys written here are the ones read back in setupViews,
         * showMaskedPhone and verifyOtp; userSession may be null, in which case verifyOtp returns
         * without sending anything.
         */
        fun createIntent(context: Context, identifier: String, userSession: String?): Intent {
            return Intent(context, OTPChallengeActivity::class.java).apply {
                putExtra("phone", identifier)
                putExtra("user_session", userSession)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        startCollectors()
    }

    private fun startCollectors() {
        collectVerifyResults()
        collectTimerState()
    }

    private fun setupViews() {
        title = getString(StringResourceIds.otpTitle)

        binding.optEditText.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
                // Only an exact length of 8 enables verify; 7 or 9 characters leave it disabled.
                // Any edit also clears a shown error, and this watcher is the only place that
                // re-enables verifyButton after verifyOtp disables it.
                val isEnabled = s != null && s.length == 8
                binding.verifyButton.isEnabled = isEnabled
                binding.otpErrorText.visibility = android.view.View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Kept hidden until resendStateFlow reports remaining seconds above zero.
        binding.resendTimerLayout.visibility = android.view.View.GONE

        binding.cancelButton.setOnClickListener {
            finish()
        }

        binding.verifyButton.setOnClickListener {
            verifyOtp()
        }

        binding.resendButton.setOnClickListener {
            // Without a phone extra the tap does nothing.
            val phone = intent.getStringExtra("phone") ?: return@setOnClickListener
            viewModel.sendOtp(phone)
        }

        showMaskedPhone()
    }

    private fun collectVerifyResults() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // start, so results are not applied to a stopped UI.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.verifyResultFlow.collect { result ->
                    when (result) {
                        is VerifyOtpResult.UserExists -> {
                            binding.otpErrorText.visibility = android.view.View.GONE
                            LoginModule.navigator.onLoginCompleted(this@OTPChallengeActivity)
                            hideLoading()
                        }

                        is VerifyOtpResult.UserNotFound -> {
                            binding.otpErrorText.visibility = android.view.View.GONE
                            val phone = intent.getStringExtra("phone")
                            val intent = SignUpActivity.createIntent(this@OTPChallengeActivity).apply {
                                putExtra("phone", phone)
                                // CLEAR_TASK with NEW_TASK removes this activity and everything
                                // under it, making sign-up the task's root; the phone number is
                                // carried over as an extra.
                                flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                        android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            startActivity(intent)
                            hideLoading()
                        }

                        is VerifyOtpResult.InvalidOtp -> {
                            binding.otpErrorText.text = getString(StringResourceIds.invalidOtp)
                            binding.otpErrorText.visibility = android.view.View.VISIBLE
                            binding.secondaryButton.isEnabled = true
                            hideLoading()
                        }

                        is VerifyOtpResult.Error -> {
                            // Because this when is used as a value it must cover every OtpError;
                            // adding an enum value needs a matching message here.
                            val message = when (result.error) {
                                OtpError.NETWORK -> getString(StringResourceIds.networkError)
                                OtpError.REQUEST_FAILED -> getString(StringResourceIds.requestFailedError)
                            }
                            binding.otpErrorText.text = message
                            binding.otpErrorText.visibility = android.view.View.VISIBLE
                            binding.secondaryButton.isEnabled = true
                            hideLoading()
                        }
                    }
                }
            }
        }
    }

    private fun collectTimerState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.resendStateFlow.collect { state ->
                    binding.resendButton.isEnabled = state.canResend
                    binding.resendButton.alpha = if (state.canResend) 1.0f else 0.5f
                    // For example 125 remaining seconds shows the layout with minutes 2 and
                    // seconds 5; at 0 it is hidden, so the stale text is never visible.
                    binding.resendTimerLayout.visibility =         // hidden when not counting
                        if (state.remainingSeconds > 0) android.view.View.VISIBLE
                        else android.view.View.GONE
                    if (state.remainingSeconds > 0) {
                        val minutes = state.remainingSeconds / 60
                        val seconds = state.remainingSeconds % 60
                        binding.resendTimerText.text =
                            getString(StringResourceIds.resendTimer, minutes, seconds)
                    }
                }
            }
        }
    }

    fun showMaskedPhone() {
        val phone = intent.getStringExtra("phone") ?: ""
        val digits = phone.filter { it.isDigit() }
        // Non-digits are dropped first: "+1 (555) 123-4567" gives "4567", "12" gives "12", and an
        // absent or digit-free number gives "XXXX".
        val last4 = digits.takeLast(4).ifEmpty { "XXXX" }
        binding.phoneText.text = getString(StringResourceIds.otpSentTo, last4)
    }

    fun verifyOtp() {
        // When the check fails, show the dialog instead of verifying
        if (!LocationServicesChecker.isEnabled(this)) {
            PermissionDialogs.show(supportFragmentManager, this, true)
            return
        }
        val phone = intent.getStringExtra("phone") ?: return
        val userSession = intent.getStringExtra("user_session") ?: return
        val otp = binding.optEditText.text.toString().trim()

        // The loading dialog and both buttons stay in this state until a result branch in
        // collectVerifyResults runs.
        showLoading()
        binding.verifyButton.isEnabled = false
        binding.secondaryButton.isEnabled = false

        viewModel.verifyOtp(
            phoneNumber = phone,
            session = userSession,
            code = otp,
            invalidOTPMessage = getString(StringResourceIds.invalidOtp)
        )
    }
/**
 * These overrides back the calls made before the request and in every result branch.
 */
override fun showLoading() { ProgressDialog.show(this, true) }
    override fun hideLoading() { ProgressDialog.dismiss() }
}
