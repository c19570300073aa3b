/*
 * Checks profile form input, and each function returns a ValidationResult that is either valid or
 * invalid and tagged with a user-property class. First and last names are passed to NameValidator.
 * Email and birth date each rest on a single Validators check. Phone numbers go through an ordered
 * chain of checks in which the first failure decides the result.
 */
package app.profile

import app.analytics.NameValidator
import login.LoginModule
import app.model.InvalidFieldError
import app.model.ValidationResult
import app.ui.util.Validators
import app.userproperties.DateTimeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.TextUserProperty
import org.joda.time.LocalDate

object FieldValidator {

    /**
     * Phone numbers starting with either of these characters are rejected.
     */
    private val allowedFirstDigits = listOf('0','1')
    /**
     * Passed to Validators.isAtLeastAge as the minimum age in years.
     */
    private val minimumAge = 13

    fun validateFirstName(firstName: String): ValidationResult {
        return NameValidator.validateFirstName(firstName)
    }

    fun validateLastName(lastName: String): ValidationResult {
        return NameValidator.validateLastName(lastName)
    }

    fun validateEmail(value: String): ValidationResult {
        return if (Validators.isValidEmail(value)) {
            ValidationResult.valid()
        } else {
            ValidationResult.invalid(LabelUserProperty::class, InvalidFieldError)
        }
    }

    fun validateBirthDate(value: LocalDate): ValidationResult {
        return if (Validators.isAtLeastAge(value, minimumAge)) {
            ValidationResult.valid()
        } else {
            ValidationResult.invalid(DateTimeUserProperty::class, InvalidFieldError)
        }
    }

    fun validatePhoneNumber(phoneNumber: String): ValidationResult {
        // The branches are tried in order. The empty check comes first, so phoneNumber[0] below is
        // never read on an empty string. For example, "0123456789" at the configured length passes
        // the first two checks and is then rejected with a different error object than
        // InvalidFieldError.
        return when {
            phoneNumber.isEmpty() -> ValidationResult.invalid(TextUserProperty::class, InvalidFieldError)
            !Validators.isPhoneNumberOfLength(
                phoneNumber,
                 LoginModule.dependencies.validationRules.phoneNumberLength
            ) -> ValidationResult.invalid(TextUserProperty::class, InvalidFieldError)
            allowedFirstDigits.contains(phoneNumber[0]) -> ValidationResult.invalid(TextUserProperty::class, ProfileNoOpListener.instance)
            else -> ValidationResult.valid()
        }
    }
}
