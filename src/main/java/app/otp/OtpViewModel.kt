/*
 * Drives a phone-code sign-in screen. Each public call launches a coroutine in viewModelScope that
 * converts the number to E.164, calls UserAccountRepository and reports the outcome through flows.
 * The loading flag brackets every repository call, and one-off results go out on shared flows. A
 * successful sendOtp starts a countdown exposed as the resend state, and verifyOtp turns HTTP 401
 * and 404 into an invalid-code result carrying the caller's message.
 */
package app.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.libs.drabelio.api.models.OTPResponse
import com.seltatix.libs.drabelio.api.models.OtpError
import com.seltatix.libs.drabelio.api.models.VerifyOtpResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.dashin.CodeError
import app.dashin.SessionError
import app.dashin.UserAccountRepository
import app.location2.UserProfile
import app.userproperties.ImmutableUserProperties
import app.userproperties.TextUserProperty
import java.io.IOException
import retrofit2.HttpException

class OtpViewModel(private val userRepository: UserAccountRepository) : ViewModel() {
    /**
     * True while a repository call is in flight; each launcher sets it before the call and clears
     * it in finally, so it also clears after a failure.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    /**
     * These shared flows have no replay, so a value emitted while no collector is active is
     * dropped rather than delivered later.
     */
    private val _errorChannel = MutableSharedFlow<OtpError>()
    val errorFlow: SharedFlow<OtpError> = _errorChannel.asSharedFlow()

    /**
     * Only requestOtp emits here; sendOtp never publishes its response.
     */
    private val _otpChannel = MutableSharedFlow<OTPResponse>()
    val otpResponseFlow: SharedFlow<OTPResponse> = _otpChannel.asSharedFlow()

    private val _verifyChannel = MutableSharedFlow<VerifyOtpResult>()
    val verifyResultFlow: SharedFlow<VerifyOtpResult> = _verifyChannel.asSharedFlow()

    /**
     * Starts ready to resend (0 seconds, canResend true) and returns to that state when a
     * countdown ends.
     */
    private val _resendOtpState = MutableStateFlow(ResendOtpUiState())
    val resendStateFlow: StateFlow<ResendOtpUiState> = _resendOtpState.asStateFlow()

    private val resendTimerSeconds = 90

    // üîπ Helper to convert phone to E.164
    private fun toE164(phoneNumber: String): String {
        // Strips every non-digit, then prefixes +1, so "(555) 123-4567" yields "+15551234567";
        // input with no digits yields an empty string.
        val digits = phoneNumber.replace("[^\\d]".toRegex(), "") ?: ""
        return if (digits.isNotEmpty()) "+1$digits" else ""
    }

    /** Resend timer */
    private fun startResendTimer() {
        viewModelScope.launch {
            // Publishes 90 seconds and disables resend at once, before the first delay.
            _resendOtpState.value = ResendOtpUiState(remainingSeconds = resendTimerSeconds, canResend = false)

            // Starts at 89 because 90 is already shown: 89 appears after one second and 1 after 89
            // seconds, and then the loop exits with remaining at 0.
            var remaining = resendTimerSeconds - 1
            while (remaining > 0) {
                delay(1000)
                _resendOtpState.update { it.copy(remainingSeconds = remaining) }
                remaining--
            }
            // Restores the default of 0 seconds with canResend true, straight after the last tick.
            _resendOtpState.value = ResendOtpUiState()
        }
    }

    /** ‚úÖ Check if user exists (based on its user id) */
    fun isRegisteredUser(user: UserProfile): Boolean {
        // Any non-blank userId counts as registered; an empty or whitespace-only id does not.
        return !user.userId.isBlank()
    }

    /**
     * üü¢ Request OTP ‚Äì sends a code to `identifier` and starts the resend timer
     */

    fun sendOtp(identifier: String) {
        viewModelScope.launch {
            _loading.value = true
            try {
                // üîπ Convert to E.164 before sending
                val phone = toE164(identifier)
                val response = userRepository.sendOtp(
                    ImmutableUserProperties(
                        TextUserProperty(phone)
                    )
                )
                // The resend countdown starts only after a successful send, and the response
                // itself is not published.
                if (response.success) {
                    startResendTimer() // üïí Start countdown
                } else {
                    _errorChannel.emit(OtpError.REQUEST_FAILED)
                }
            } catch (e: Throwable) {
                // Catches every Throwable: IOException maps to NETWORK, and anything else,
                // including HTTP errors, maps to REQUEST_FAILED.
                _errorChannel.emit(if (e is IOException) OtpError.NETWORK else OtpError.REQUEST_FAILED)
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * Sends the same request as sendOtp, but on success emits the response on otpResponseFlow
     * instead of starting the resend timer.
     */
    fun requestOtp(phoneNumber: String) {
        viewModelScope.launch {
            _loading.value = true
            try {
                // üîπ Convert to E.164 before sending
                val phone = toE164(phoneNumber)
                val response = userRepository.sendOtp(
                    ImmutableUserProperties(
                        TextUserProperty(phone)
                    )
                )
                if (response.success) {
                    _otpChannel.emit(response)
                } else {
                    _errorChannel.emit(OtpError.REQUEST_FAILED)
                }
            } catch (e: Throwable) {
                _errorChannel.emit(if (e is IOException) OtpError.NETWORK else OtpError.REQUEST_FAILED)
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * üîê Verify OTP ‚Äì checks whether the entered OTP is valid
     * and whether the returned user is registered
     */
    fun verifyOtp(phoneNumber: String, session: String, code: String, invalidOTPMessage: String) {
        viewModelScope.launch {
            _loading.value = true
            try {
                // üîπ Convert to E.164 before sending
                val phone = toE164(phoneNumber)
                // üîπ Verify the code with the repository
                val user = userRepository.verifyOtp(
                    ImmutableUserProperties(
                        TextUserProperty(phone),
                        SessionError(session),
                        CodeError(code)
                    )
                )

                // ‚úÖ OTP is valid ‚Äì check if user exists
                if (isRegisteredUser(user)) {
                    _verifyChannel.emit(
                        VerifyOtpResult.UserExists(user)
                    )
                } else {
                    _verifyChannel.emit(
                        VerifyOtpResult.UserNotFound
                    )
                }
            } catch (e: Throwable) {
                // ‚ùå API error handling
                if (e is HttpException) {
                    // HTTP errors are split by status code before the generic mapping below.
                    when (e.code()) {
                        // These statuses are treated as a rejected code: only verifyResultFlow
                        // gets InvalidOtp with the caller-supplied message, and errorFlow stays
                        // silent.
                        401, 404 -> {
                            // 401 Unauthorized or 404 Not Found ‚Äì means invalid OTP
                            _verifyChannel.emit(
                                VerifyOtpResult.InvalidOtp(invalidOTPMessage)
                            )
                        }
                        else -> {
                            // Other HTTP statuses go to both flows, errorFlow first, so either
                            // collector sees the failure.
                            _errorChannel.emit(OtpError.REQUEST_FAILED)
                            _verifyChannel.emit(
                                VerifyOtpResult.Error(OtpError.REQUEST_FAILED)
                            )
                        }
                    }
                } else {
                    // For non-HTTP failures, IOException becomes NETWORK and anything else
                    // REQUEST_FAILED, again sent to both flows.
                    val error =
                        if (e is IOException) OtpError.NETWORK else OtpError.REQUEST_FAILED
                    _errorChannel.emit(error)
                    _verifyChannel.emit(VerifyOtpResult.Error(error))
                }
            } finally {
                _loading.value = false
            }
        }
    }
}
