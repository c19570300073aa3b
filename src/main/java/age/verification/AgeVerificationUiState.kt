package age.verification

import java.util.Calendar

/**
 * UI state for age verification screens.
 * Contains form data, validation state, and validation results
 */
data class AgeVerificationUiState(
    val formData: AgeVerificationFormData = AgeVerificationFormData(),
    val isContinueButtonEnabled: Boolean = false,
    val validationResult: FormValidationResult? = null,
    val progressPercentage: Int = 45,
    val selectedDate: Calendar? = null, // Currently selected date
    val dateOfBirthText: String? = null, // Current date of birth input text
    val hasDateOfBirthError: Boolean = false,
    val dateOfBirthAgeError: String? = null // Age validation error message
)
