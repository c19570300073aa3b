/*
 * Carries the overall validity flag and one nullable message per field; null clears that field's
 * error display.
 */
package age.verification

data class FormValidationResult(
  val isValid: Boolean,
  val phoneNumberError: String?,
  val firstNameError: String?,
  val lastNameError: String?,
  val dateOfBirthError: String?,
  val dateOfBirthAgeError: String?,
  val address1Error: String?,
  val cityError: String?,
  val stateError: String?,
  val zipCodeError: String?
)
