package uf

import kotlin.reflect.KClass

/** Why a field failed validation, as shown to the user. */
class ValidationError(val message: String)

/** The outcome of validating a form: valid, or the errors keyed by the field's property class. */
class ValidationResult<T : Any> private constructor(
    val isValid: Boolean,
    val errors: Map<KClass<out T>, ValidationError>
) {
    companion object {
        fun <T : Any> valid() = ValidationResult<T>(true, emptyMap())

        fun <T : Any> invalid(property: KClass<out T>, error: ValidationError) =
            ValidationResult(false, mapOf(property to error))
    }
}
