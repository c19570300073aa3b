/*
 * Turns a validation error into screen text: a too-short password becomes the length rule, filled
 * in with the minimum length, and any other error shows its own message unchanged.
 */
package com.seltatix.apps.stock.views.profile.user

import android.content.Context
import com.dashin.ordering.R
import uf.ValidationError
import validators.PasswordValidator

/** Words a field's validation error for the screen. */
object PropertyValidators {
    fun errorMessage(context: Context, error: ValidationError): String = when (error.message) {
        PasswordValidator.TOO_SHORT -> context.getString(R.string.password_rule_length, PasswordValidator.minimumLength)
        else -> error.message
    }
}
