package app.ui.util

import android.text.TextUtils
import android.util.Patterns
import org.joda.time.LocalDate
import java.util.regex.Pattern

object Validators {
    private val uppercasePattern = Pattern.compile("[A-Z]")

    private val lowercasePattern = Pattern.compile("[a-z]")

    private val digitPattern = Pattern.compile("[0-9]")

    private val digitsPattern = Pattern.compile("[0-9]+")

    private val letterPattern = Pattern.compile("[a-zA-Z]")

    /**
     * Any character that is not an ASCII letter, digit or space counts, so accented letters and
     * tabs match.
     */
    private val specialCharPattern = Pattern.compile("[^a-zA-Z0-9 ]")

    /**
     * Five digits with an optional four-digit suffix, e.g. "12345" or "12345-6789".
     */
    private val zipCodePattern = Pattern.compile("^[0-9]{5}(?:-[0-9]{4})?$")

    /**
     * @param dateofBirth       the date to use for age validation.
     * @param requiredMinimumAge  the minimum age in years.
     * @return true if [dateofBirth] is at least [requiredMinimumAge] years before today.
     */
    @JvmStatic
    fun isAtLeastAge(dateofBirth: LocalDate, requiredMinimumAge: Int): Boolean =
        !LocalDate.now().minusYears(requiredMinimumAge).isBefore(dateofBirth)

    /**
     * @param number            the phone number to verify.
     * @param requiredMinimumLength  the exact number of digits the phone number must have.
     * @return true if the digits of the number form a phone number that does not start with 1 and has the
     *         specified length.
     */
    @JvmStatic
    fun isPhoneNumberOfLength(number: String, requiredMinimumLength: Int): Boolean {
        // Every non-digit is stripped first, so "(555) 123-4567" becomes "5551234567", ten digits.
        val validString = removeWhitespace(number.replace("[^\\d]+".toRegex(), ""))
        // A number starting with 1 is rejected, as is one with no digits at all.
        if (TextUtils.isEmpty(validString) || validString.startsWith("1") || !Patterns.PHONE.matcher(validString).matches()) {
            return false
        }
        var start = 0
        var end = validString.length - 1
        var startDigit = false
        while (start <= end) {
            val c = validString[when {
                startDigit -> end
                else -> start
            }]
            // Characters with code 32 or below count as whitespace, the same rule String.trim
            // uses.
            val whitespaceChar = c.toInt() <= 32
            when {
                startDigit -> when {
                    whitespaceChar -> end--
                    else -> break
                }
                whitespaceChar -> start++
                else -> startDigit = true

            }
        }
        // The count is compared with ==, so a longer number fails as well as a shorter one.
        return validString.subSequence(startIndex = start, endIndex = end + 1).toString().length == requiredMinimumLength
    }

    /**
     * Note that this method only validates the format of the email.
     *
     * @param email The email to validate
     * @return true If the email has a valid format.
     */
    @JvmStatic
    fun isValidEmail(email: String?) = email?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() } ?: false

    /**
     * True when at least one letter, digit or underscore is present; an empty string gives false.
     */
    @JvmStatic
    fun containsWordCharacter(string: String) = Regex(".*\\w.*").matches(string)

    /**
     * Null gives an empty string.
     */
    @JvmStatic
    fun removeWhitespace(string: String?) = string?.replace(Regex("\\s+"), "") ?: ""
}
