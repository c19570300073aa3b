/*
 * Validates first and last names with one shared pattern. An empty string fails with EmptyError,
 * and any character other than ASCII letters or spaces fails with ValidationError. Otherwise the
 * result is valid. The two methods differ only in the property class attached to a failure.
 */
package app.analytics

import android.text.TextUtils
import app.model.EmptyError
import app.model.ValidationError
import app.model.ValidationResult
import app.userproperties.IdUserProperty
import app.userproperties.NameUserProperty
import java.util.regex.Pattern

object NameValidator {
    /**
     * Anchored at both ends, so find() succeeds only when the whole string matches; a name made of
     * spaces alone passes.
     */
    private val NAME_PATTERN: Pattern = Pattern.compile(
        "^[a-zA-Z ]*$"
    )

    private fun matchesNamePattern(name: String): Boolean {
        return NAME_PATTERN.matcher(name).find()
    }

    fun validateFirstName(name: String): ValidationResult {
        return when {
            TextUtils.isEmpty(name) -> {
                ValidationResult.invalid(IdUserProperty::class, EmptyError)
            }
            !matchesNamePattern(name) -> {
                ValidationResult.invalid(IdUserProperty::class, ValidationError)

            }
            else -> ValidationResult.valid()
        }
    }

    fun validateLastName(name: String): ValidationResult {
        return when {
            TextUtils.isEmpty(name) -> {
                ValidationResult.invalid(NameUserProperty::class, EmptyError)
            }
            !matchesNamePattern(name) -> {
                ValidationResult.invalid(NameUserProperty::class, ValidationError)
            }
            else -> ValidationResult.valid()
        }
    }
}
