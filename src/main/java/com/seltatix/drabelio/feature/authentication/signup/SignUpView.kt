package com.seltatix.drabelio.feature.authentication.signup

import app.model.ValidationError
import kotlin.reflect.KClass

/**
 * The sign-up screen as its presenter drives it: progress, field errors keyed by the property
 * class of each field, a general error, and the end of the sign-up.
 */
interface SignUpView {
    fun showProgress()

    fun hideProgress()

    /** Clears the field errors of an earlier attempt; screens that clear them on edit need nothing. */
    fun clearErrors() {}

    /** Locks the form while an account is being created; screens that show a blocking progress need nothing. */
    fun disableInputs() {}

    fun dismissKeyboard()

    fun showValidationErrors(errors: Map<KClass<*>, ValidationError>)

    fun showError(e: Throwable)

    fun onSignUpComplete()

    fun onSignUpDismissed()
}
