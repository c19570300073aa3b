/*
 * Removes whitespace, hyphens and parentheses, so (12) 3-4 becomes 1234.
 */
package app.ui

object PhoneNumberNormalizer {

    fun stripPhoneFormatting(input: String): String = input.replace(Regex("[\\s\\-()]"), "")
}
