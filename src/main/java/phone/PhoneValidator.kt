package phone

import android.widget.EditText
import login.LoginModule

/**
 * The phone number field of the sign-up form: valid with as many digits as the rules ask for,
 * or one more when the first is the country code 1. Separators typed or added by the formatter
 * don't count.
 */
object PhoneValidator {
    fun isValid(field: EditText): Boolean {
        val digits = field.text?.toString().orEmpty().filter { it.isDigit() }
        val length = LoginModule.dependencies.validationRules.phoneNumberLength
        return digits.length == length || (digits.length == length + 1 && digits.startsWith("1"))
    }

    fun clearError(field: EditText) {
        field.error = null
    }
}
