package app.model

import kotlin.reflect.KClass

@Suppress("UNUSED")
class ValidationResult private constructor(
    val valid: Boolean,
    val errors: Map<KClass<*>, ValidationError>
) {

    /**
     * Merged result is valid only if both are. When both hold the same error class, the argument's
     * error wins.
     */
    fun merge(validationResult: ValidationResult) = ValidationResult(
        valid && validationResult.valid,
        errors + validationResult.errors
    )

    @Suppress("MemberVisibilityCanBePrivate")
    companion object Factory {
        fun success() = ValidationResult(true, emptyMap())
        // Holds exactly one error, keyed by its class.
        fun failure(error: KClass<*>, description: ValidationError): ValidationResult =
            ValidationResult(
                false,
                mapOf(Pair(error, description))
            )
    }
}
