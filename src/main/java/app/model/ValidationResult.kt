/*
 * Combines validation outcomes, where a result is valid only when every merged part is, and errors
 * are keyed by class.
 */
package app.model

import kotlin.reflect.KClass

@Suppress("UNUSED")
class ValidationResult private constructor(
    val isValid: Boolean,
    val errors: Map<KClass<*>, ValidationError>
) {

    /**
     * On a duplicate key the argument's error wins. For example, valid().merge(invalid(X::class,
     * e)) is invalid with {X: e}.
     */
    fun merge(validationResult: ValidationResult) = ValidationResult(
        isValid && validationResult.isValid,
        errors + validationResult.errors
    )

    @Suppress("MemberVisibilityCanBePrivate")
    companion object Factory {
        fun valid() = ValidationResult(true, emptyMap())
        fun invalid(error: KClass<*>, description: ValidationError): ValidationResult =
            ValidationResult(
                false,
                mapOf(Pair(error, description))
            )
    }
}
