package age.verification

/**
 * Form data state for age verification.
 * Contains all form field values for age verification process
 */
data class AgeVerificationFormData(
    val phoneNumber: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val dateOfBirth: String? = null,
    val birthDateIso: String? = null,
    val address1: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val aptSuite: String? = null,
    val ssn4: String? = null // Last 4 digits of SSN
)
