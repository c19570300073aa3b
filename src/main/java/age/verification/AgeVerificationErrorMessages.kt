package age.verification

/**
 * Error messages for age verification form.
 * Contains localized strings for all age verification related errors and hints.
 */
data class AgeVerificationErrorMessages(
    val phoneNumberRequired: String,
    val phoneNumberInvalid: String,
    val firstNameRequired: String,
    val lastNameRequired: String,
    val dateOfBirthRequired: String,
    val ageUnder21: String,
    val cityRequired: String,
    val cityInvalid: String,
    val stateRequired: String,
    val stateInvalid: String,
    val zipCodeRequired: String,
    val zipCodeInvalid: String,
    val nameInvalid: String,
    val verificationFailed: String,
    val limitReached: String,
    val ssnRequired: String,
    val addressRequired: String,
    val ssnOrAddressRequired: String,
    val genericError: String
)
