/*
 * Pairs a validity flag with an optional error message, which defaults to null.
 */
package age.verification

data class FieldValidationResult(
  val isValid: Boolean,
  val errorMessage: String? = null,
)
