package app.card

/**
 * Card brand and number checks on what the user typed; spaces and dashes between digit groups
 * are ignored.
 */
object CardTypeDetector {

    private fun digitsOf(number: String) = number.replace(" ", "").replace("-", "")

    /**
     * 13 to 19 digits passing the Luhn check.
     */
    fun isValidCardNumber(number: String): Boolean {
        val digits = digitsOf(number)
        if (digits.length !in 13..19 || !NumberChecks.isDigits(digits)) return false
        var sum = 0
        for (i in digits.indices) {
            var digit = digits[digits.length - 1 - i] - '0'
            if (i % 2 == 1) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
        }
        return sum % 10 == 0
    }

    /**
     * The brand the number's prefix belongs to, or an empty string when none matches.
     */
    fun getPossibleCardType(number: String): String {
        val digits = digitsOf(number)
        return when {
            digits.startsWith("34") || digits.startsWith("37") -> "American Express"
            digits.startsWith("4") -> "Visa"
            digits.matches(Regex("^(5[1-5]|2[2-7]).*")) -> "MasterCard"
            digits.matches(Regex("^(6011|65|64[4-9]).*")) -> "Discover"
            else -> ""
        }
    }
}
