package validators

import api.UserProperty
import login.LoginModule
import properties.CurrentPasswordProperty
import uf.ValidationError
import uf.ValidationResult

/**
 * The password rule the app is set up with: at least LoginModule's minimum length. A short
 * password's error is keyed by the password property class its caller (UpdatePasswordActivity)
 * reads it under, CurrentPasswordProperty.
 */
object PasswordValidator {
    /** The error of a password shorter than the minimum; PropertyValidators words it. */
    const val TOO_SHORT = "password_too_short"

    val minimumLength: Int
        get() = LoginModule.dependencies.validationRules.minimumPasswordLength

    fun validate(password: String): ValidationResult<UserProperty> =
        if (password.length >= minimumLength) ValidationResult.valid()
        else ValidationResult.invalid(CurrentPasswordProperty::class, ValidationError(TOO_SHORT))
}
