package com.seltatix.drabelio.feature.authentication.signup

import app.location2.TypeRegistry
import app.model.ValidationResult
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter

/**
 * Creates the account from what the sign-up screen collected. The screen is attached with
 * setTarget while it is started and detached with reset, which also drops pending work.
 */
interface SignUpPresenter {
    fun getDateFormatter(): DateTimeFormatter

    fun setTarget(target: Any?)

    fun reset()

    fun dispose()

    fun createAccount(userProperties: TypeRegistry)

    fun validateBirthDate(v: LocalDate?): ValidationResult
}
