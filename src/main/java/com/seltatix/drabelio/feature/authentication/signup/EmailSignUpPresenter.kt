/*
 * Fits DefaultSignUpPresenter to the xf.Presenter contract. attach sets the view as the target,
 * stop resets it, and submit goes straight to createAccount. validateUserProperties chains one
 * ValidationResult per field check with merge.
 */
package com.seltatix.drabelio.feature.authentication.signup

import app.location2.TypeRegistry
import app.model.AnalyticsScreen
import app.model.ValidationResult
import app.userproperties.DateTimeUserProperty
import app.userproperties.IdUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.PasswordProperty
import app.userproperties.TextUserProperty
import app.userproperties.getUserPropertyValue
import org.joda.time.LocalDate
import rf.PasswordConfirmProperty
import rf.TobaccoAgreementProperty
import sf.AuthRouter
import uf.AuthenticatedFrom
import uf.UnderageError
import xf.Presenter

/**
 * The e-mail sign-up screen's presenter: DefaultSignUpPresenter's checks (names, e-mail, age),
 * e-mail verification and account creation, with the form's password. Here the phone is
 * optional, the password needs the policy's length and its confirmation, and the terms must be
 * agreed to.
 */
class EmailSignUpPresenter(
    @Suppress("UNUSED_PARAMETER") authenticatedFrom: AuthenticatedFrom
) : DefaultSignUpPresenter(AnalyticsScreen.UnknownScreen), Presenter<xf.SignUpView> {

    override fun attach(view: xf.SignUpView) = setTarget(view)

    /**
     * Nothing to do on start, because the view is wired in attach.
     */
    override fun start() {}

    override fun stop() = reset()

    override fun submit(userInfo: TypeRegistry) = createAccount(userInfo)

    override fun getBirthdayFormatter() = getDateFormatter()

    /**
     * Each value is read from the registry by its property-class key. The first name is under
     * IdUserProperty, the last name under NameUserProperty and the e-mail under LabelUserProperty.
     * A missing phone counts as valid. A null password counts as length 0, so with a policy
     * minimum of 8 a null or 7-character password fails and is reported under PasswordProperty
     * with UnderageError. The confirmation passes only when it equals the password, so two nulls
     * match. The agreement passes only when its value is exactly true, so null fails.
     */
    override fun validateUserProperties(userProperties: TypeRegistry): ValidationResult {
        val password = userProperties.getUserPropertyValue(PasswordProperty::class.java) as String?
        val phone = userProperties.getUserPropertyValue(TextUserProperty::class.java) as String?
        return validateFirstName(userProperties.getUserPropertyValue(IdUserProperty::class.java) as String?)
            .merge(validateLastName(userProperties.getUserPropertyValue(NameUserProperty::class.java) as String?))
            .merge(validateEmail(userProperties.getUserPropertyValue(LabelUserProperty::class.java) as String?))
            .merge(validateBirthDate(userProperties.getUserPropertyValue(DateTimeUserProperty::class.java) as LocalDate?))
            .merge(phone?.let { validatePhoneNumber(it) } ?: ValidationResult.valid())
            .merge(
                if ((password?.length ?: 0) >= AuthRouter.configuration().passwordPolicy().minLength()) ValidationResult.valid()
                else ValidationResult.invalid(PasswordProperty::class, UnderageError)
            )
            .merge(validationResult(password == userProperties.getUserPropertyValue(PasswordConfirmProperty::class.java), PasswordConfirmProperty::class))
            .merge(validationResult(userProperties.getUserPropertyValue(TobaccoAgreementProperty::class.java) == true, TobaccoAgreementProperty::class))
    }
}
