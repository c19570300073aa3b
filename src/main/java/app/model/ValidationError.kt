package app.model

/**
 * Why a field failed validation; ValidationResult keys these by the property class. Used as a
 * value, ValidationError itself stands for a value that does not match the expected pattern.
 */
open class ValidationError {
    companion object : ValidationError()
}

/** The field was left empty. */
object EmptyError : ValidationError()

/** The value was given but is not accepted. */
object InvalidValueError : ValidationError()

/** The field as a whole is invalid (a bad e-mail, date or phone number). */
object InvalidFieldError : ValidationError()

/** An error with a description of its own; Default when there is nothing more to say. */
open class ErrorDescription : ValidationError() {
    object Default : ErrorDescription()
}
