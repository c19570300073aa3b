/*
 * Holds the resend countdown; the defaults mean no countdown and resend allowed.
 */
package app.otp

data class ResendOtpUiState(
    val remainingSeconds: Int = 0,
    val canResend: Boolean = true
)
