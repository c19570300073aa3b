/*
 * Checks an age-verification form field by field: each validator returns a FieldValidationResult
 * holding a validity flag and an optional message from the supplied AgeVerificationErrorMessages.
 * validateForm runs all eight field validators without stopping at the first failure, so every
 * error can be shown at once. It then adds an age rule that the date of birth must parse and be at
 * least 21 years back. isFormComplete is a lighter presence-only test, and isAdult applies the
 * same age rule to a Joda LocalDate.
 */
package age.verification

import java.util.Calendar

import org.joda.time.LocalDate

object FormValidator {

    /**
     * This checks presence only, not format, so true here does not mean validateForm will pass. A
     * non-null but empty dateOfBirth also counts as present.
     */
    fun isFormComplete(formData: AgeVerificationFormData): Boolean {
        return formData.phoneNumber.isNotBlank()
            && formData.firstName.isNotBlank()
            && formData.lastName.isNotBlank()
            && formData.dateOfBirth != null
            && formData.address1.isNotBlank()
            && formData.city.isNotBlank()
            && formData.state.isNotBlank()
            && formData.zipCode.isNotBlank()
    }

    fun validatePhone(phoneNumber: String, errorMessages: AgeVerificationErrorMessages): FieldValidationResult {
        if (phoneNumber.isBlank()) {
            return FieldValidationResult(false, errorMessages.phoneNumberRequired)
        }
        // All non-digits are stripped, so "(555) 234-5678" becomes "5552345678", which has ten
        // digits.
        val digitsOnly = phoneNumber.replace(Regex("[^0-9]"), "")
        // A leading country code gives eleven digits, for example "1 555 234 5678", and is
        // rejected here.
        if (digitsOnly.length != 10) {
            return FieldValidationResult(false, errorMessages.phoneNumberInvalid)
        }
        if (!isValidPhoneFormat(digitsOnly)) {
            return FieldValidationResult(false, errorMessages.phoneNumberInvalid)
        }
        return FieldValidationResult(true)
    }

    /**
     * Rejects a 0 or 1 in the first or fourth digit: "1552345678" fails at index 0 and
     * "5551345678" fails at index 3. The length check repeated here keeps both index reads in
     * range.
     */
    private fun isValidPhoneFormat(digitsOnly: String): Boolean {
        if (digitsOnly.length != 10) return false
        if (digitsOnly[0] == '0' || digitsOnly[0] == '1') return false
        if (digitsOnly[3] == '0' || digitsOnly[3] == '1') return false
        return true
    }

    /**
     * Only ASCII letters and spaces are allowed, so hyphens, apostrophes and accented letters all
     * give nameInvalid.
     */
    fun validateFirstName(firstName: String, errorMessages: AgeVerificationErrorMessages): FieldValidationResult {
        if (firstName.isBlank()) {
            return FieldValidationResult(false, errorMessages.firstNameRequired)
        }
        if (!isLettersOnly(firstName)) {
            return FieldValidationResult(false, errorMessages.nameInvalid)
        }
        return FieldValidationResult(true)
    }

    fun validateLastName(lastName: String, errorMessages: AgeVerificationErrorMessages): FieldValidationResult {
        if (lastName.isBlank()) {
            return FieldValidationResult(false, errorMessages.lastNameRequired)
        }
        if (!isLettersOnly(lastName)) {
            return FieldValidationResult(false, errorMessages.nameInvalid)
        }
        return FieldValidationResult(true)
    }

    /**
     * This only tests presence. A date that cannot be parsed still passes here, and the age rule
     * in validateForm rejects it.
     */
    fun validateDateOfBirth(dateOfBirth: String?, errorMessages: AgeVerificationErrorMessages): FieldValidationResult {
        return validateRequiredNullable(dateOfBirth, errorMessages.dateOfBirthRequired)
    }

    fun validateAddress1(
        address1: String,
        errorMessages: AgeVerificationErrorMessages
    ): FieldValidationResult {
        return validateRequired(address1, errorMessages.addressRequired)
    }

    fun validateCity(city: String, errorMessages: AgeVerificationErrorMessages): FieldValidationResult {
        if (city.isBlank()) {
            return FieldValidationResult(false, errorMessages.cityRequired)
        }
        if (!isLettersOnly(city)) {
            return FieldValidationResult(false, errorMessages.cityInvalid)
        }
        return FieldValidationResult(true)
    }

    fun validateState(state: String, errorMessages: AgeVerificationErrorMessages): FieldValidationResult {
        if (state.isBlank()) {
            return FieldValidationResult(false, errorMessages.stateRequired)
        }
        if (!isLettersOnly(state)) {
            return FieldValidationResult(false, errorMessages.stateInvalid)
        }
        return FieldValidationResult(true)
    }

    fun validateZip(zipCode: String, errorMessages: AgeVerificationErrorMessages): FieldValidationResult {
        if (zipCode.isBlank()) {
            return FieldValidationResult(false, errorMessages.zipCodeRequired)
        }
        // Only the length is tested, so "1234a" passes and "12345-6789" fails.
        if (zipCode.length != 5) {
            return FieldValidationResult(false, errorMessages.zipCodeInvalid)
        }
        return FieldValidationResult(true)
    }

    fun validateForm(
        formData: AgeVerificationFormData,
        errorMessages: AgeVerificationErrorMessages
    ): FormValidationResult {
        val phoneResult = validatePhone(formData.phoneNumber, errorMessages)
        val firstNameResult = validateFirstName(formData.firstName, errorMessages)
        val lastNameResult = validateLastName(formData.lastName, errorMessages)
        val dateOfBirthResult = validateDateOfBirth(formData.dateOfBirth, errorMessages)
        val address1Result = validateAddress1(formData.address1, errorMessages)
        val cityResult = validateCity(formData.city, errorMessages)
        val stateResult = validateState(formData.state, errorMessages)
        val zipResult = validateZip(formData.zipCode, errorMessages)

        // A null date of birth counts as under-age, and so does any string for which parseUsDate
        // yields null.
        val isAgeValid = formData.dateOfBirth?.let { isAtLeast21(it) } ?: false
        // The under-21 message is set only when the date is present. A missing date therefore
        // shows just the "required" message, not both.
        val dateOfBirthAgeError = if (!isAgeValid && dateOfBirthResult.isValid) {
            errorMessages.ageUnder21
        } else {
            null
        }

        val isFormCompletelyValid =
            phoneResult.isValid &&
            firstNameResult.isValid &&
            lastNameResult.isValid &&
            dateOfBirthResult.isValid &&
            isAgeValid &&
            address1Result.isValid &&
            cityResult.isValid &&
            stateResult.isValid &&
            zipResult.isValid

        return FormValidationResult(
            isValid = isFormCompletelyValid,
            phoneNumberError = phoneResult.errorMessage,
            firstNameError = firstNameResult.errorMessage,
            lastNameError = lastNameResult.errorMessage,
            dateOfBirthError = dateOfBirthResult.errorMessage,
            dateOfBirthAgeError = dateOfBirthAgeError,
            address1Error = address1Result.errorMessage,
            cityError = cityResult.errorMessage,
            stateError = stateResult.errorMessage,
            zipCodeError = zipResult.errorMessage
        )
    }

    private fun validateRequired(value: String, errorMessage: String?): FieldValidationResult {
        if (value.isBlank()) {
            return FieldValidationResult(false, errorMessage)
        }
        return FieldValidationResult(true)
    }

    private fun validateRequiredNullable(value: String?, errorMessage: String?): FieldValidationResult {
        if (value.isNullOrBlank()) {
            return FieldValidationResult(false, errorMessage)
        }
        return FieldValidationResult(true)
    }

    /**
     * The pattern also matches the empty string, so the callers reject blank input before calling
     * this.
     */
    private fun isLettersOnly(value: String): Boolean {
        return value.matches(Regex("^[a-zA-Z ]*$"))
    }

    /**
     * Age is the difference in years, minus one if this year's birthday has not come yet. Example:
     * born 21 years ago in month 3 on day 11, checked in month 3 on day 10, gives 21 − 1 = 20, so
     * the result is false.
     */
    private fun isAtLeast21(dateString: String): Boolean {
        val date = AgeDateFormatter.parseUsDate(dateString) ?: return false
        val today = Calendar.getInstance()
        var age = today.get(Calendar.YEAR) - date.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based on both sides, so the difference is still correct.
        val monthDiff = today.get(Calendar.MONTH) - date.get(Calendar.MONTH)
        val dayDiff = today.get(Calendar.DAY_OF_MONTH) - date.get(Calendar.DAY_OF_MONTH)
        if (monthDiff < 0 || (monthDiff == 0 && dayDiff < 0)) {
            age--
        }
        return age >= 21
    }

    // MARK: - LocalDate-based Age Verification

    /**
     * Checks if the person is at least 21 years old based on a LocalDate.
     */
    fun isAdult(birthDate: LocalDate): Boolean {
        // LocalDate.now() uses the default time zone, so the result can change near midnight.
        val today = LocalDate.now()
        var age = today.year - birthDate.year

        val monthDelta = today.monthOfYear - birthDate.monthOfYear
        val dayDelta = today.dayOfMonth - birthDate.dayOfMonth
        // A 29 February birthday checked on 28 February gives dayDelta −1, so the year counts only
        // from 1 March in non-leap years.
        if (monthDelta < 0 || (monthDelta == 0 && dayDelta < 0)) {
            age--
        }

        return age >= 21
    }
}
