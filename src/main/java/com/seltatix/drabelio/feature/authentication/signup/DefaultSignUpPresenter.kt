/*
 * Drives the sign-up form. It validates the submitted properties field by field. On failure it
 * sends the errors to the view. On success it locks the form, rewrites the phone as "+digits" and
 * hands the properties to a background task. That task verifies the e-mail and then signs in. The
 * attached target is cast to SignUpView at each use, so a null target silently skips all view
 * updates.
 */
package com.seltatix.drabelio.feature.authentication.signup

import android.util.Patterns
import app.analytics.BaseSubscriber
import app.analytics.NameValidator
import app.analytics.UserTypeResolver
import app.di.CydaVexResult
import app.location2.TypeRegistry
import app.location2.UserProfile
import app.logging.Logger
import app.model.AnalyticsScreen
import app.model.ErrorDescription
import app.model.LoginMethod
import app.model.ValidationResult
import app.ui.util.RxUtils
import app.ui.util.Validators
import app.userproperties.DateTimeUserProperty
import app.userproperties.EmailOptInProperty
import app.userproperties.IdUserProperty
import app.userproperties.ImmutableUserProperties
import app.userproperties.LabelUserProperty
import app.userproperties.MarketingOptInProperty
import app.userproperties.NameUserProperty
import app.userproperties.TextUserProperty
import app.location2.UserProperty
import app.userproperties.findUserProperty
import app.userproperties.getUserPropertyValue
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import login.LoginModule
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter

open class DefaultSignUpPresenter(
    private val authFrom: AnalyticsScreen
) : BaseSubscriber(), SignUpPresenter {

    private var pendingUserProperties: TypeRegistry? = null

    override fun dispose() {
    }

    override fun createAccount(userProperties: TypeRegistry) {
        Logger.log("createAccountAttempt($userProperties)")

        // Validation runs before the view check, so it happens even when no view is attached.
        val result = validateUserProperties(userProperties)
        pendingUserProperties = userProperties
        (target as SignUpView?)?.let { view ->
            if (result.isValid) {
                // Progress is shown and inputs disabled before the asynchronous submission starts;
                // onCreateFailed hides progress again.
                view.showProgress()
                view.clearErrors()
                view.disableInputs()
                // Copies the UserProperty adapters into a fresh mutable list so the phone entry
                // can be replaced without altering the caller's registry; checkEmailStatus only
                // logs.
                val updatedProperties = ArrayList(userProperties.adapters.filterIsInstance<UserProperty>()).apply {
                    normalizePhoneProperty(this)
                }.also { checkEmailStatus(it) }
                submitSignUp(ImmutableUserProperties(updatedProperties))
            } else {
                // On the invalid path the opt-in status is still logged, but nothing is normalized
                // or submitted.
                ArrayList(userProperties.adapters.filterIsInstance<UserProperty>())
                    .run { checkEmailStatus(this) }
                view.showValidationErrors(result.errors)
            }
        }
    }

    /**
     * Strips every non-digit, then accepts exactly minLength digits, or minLength+1 digits that
     * start with "1". With minLength 10, "(555) 123-4567" gives 10 digits and passes, and
     * "1-555-123-4567" gives 11 starting with "1" and passes. The empty check rejects a blank
     * number even when minLength is 0.
     */
    fun isValidPhoneNumber(number: String, minLength: Int): Boolean {
        val strippedNumber = number.replace("\\D".toRegex(), "")
        return ((strippedNumber.length == minLength) || (strippedNumber.startsWith("1") && strippedNumber.length == minLength + 1))
                && strippedNumber.isNotEmpty() && Patterns.PHONE.matcher(strippedNumber).matches()
    }

    /**
     * All six validators are evaluated eagerly, each reading its own property type, and their
     * results are combined with merge.
     */
    open fun validateUserProperties(userProperties: TypeRegistry): ValidationResult {
        return validateFirstName(userProperties.getUserPropertyValue(IdUserProperty::class.java) as String?)
            .merge(validateLastName(userProperties.getUserPropertyValue(NameUserProperty::class.java) as String?))
            .merge(validateEmail(userProperties.getUserPropertyValue(LabelUserProperty::class.java) as String?))
            .merge(validateBirthDate(userProperties.getUserPropertyValue(DateTimeUserProperty::class.java) as LocalDate?))
            .merge(validatePhoneNumber(userProperties.getUserPropertyValue(TextUserProperty::class.java) as String?))
            .merge(validateOptIn(userProperties.getUserPropertyValue(MarketingOptInProperty::class.java) as Boolean?))
    }

    /**
     * A missing first name is invalid and reported against IdUserProperty; a present one is judged
     * by NameValidator.
     */
    open fun validateFirstName(v: String?) = v
        ?.let { value -> NameValidator.validateFirstName(value) }
        ?: ValidationResult.invalid(IdUserProperty::class, ErrorDescription.Default)

    /**
     * A missing last name is invalid and reported against NameUserProperty.
     */
    open fun validateLastName(v: String?) = v
        ?.let { value -> NameValidator.validateLastName(value) }
        ?: ValidationResult.invalid(NameUserProperty::class, ErrorDescription.Default)

    open fun validateEmail(v: String?) = validationResult(Validators.isValidEmail(v), LabelUserProperty::class)

    override fun getDateFormatter(): DateTimeFormatter {
        return LoginModule.dependencies.dateFormatter
    }

    /**
     * A null date is invalid; otherwise the date must satisfy Validators.isAtLeastAge with a
     * minimum of 13.
     */
    override fun validateBirthDate(v: LocalDate?) = v
        ?.let { validationResult(Validators.isAtLeastAge(it, 13), DateTimeUserProperty::class) }
        ?: ValidationResult.invalid(DateTimeUserProperty::class, ErrorDescription.Default)

    /**
     * A null phone is invalid; the required digit count comes from the injected validation rules.
     */
    open fun validatePhoneNumber(v: String?) = validationResult(
        v != null && isValidPhoneNumber(v, LoginModule.dependencies.validationRules.phoneNumberLength),
        TextUserProperty::class
    )

    /**
     * Only an explicit false fails: null and true both pass.
     */
    open fun validateOptIn(acceptedMarketing: Boolean?) =
        validationResult(acceptedMarketing == null || acceptedMarketing, MarketingOptInProperty::class)

    /**
     * Maps a boolean check to a valid result, or to an invalid one keyed by the given property
     * class.
     */
    fun validationResult(v: Boolean, type: KClass<out UserProperty>) =
        if (v) ValidationResult.valid() else ValidationResult.invalid(type, ErrorDescription.Default)

    fun checkEmailStatus(userPropertyList: List<UserProperty>) {
        userPropertyList.findUserProperty(EmailOptInProperty::class.java)
            ?.let { Logger.log("email property status check: ${it.value}") }
    }

    /**
     * Removes the phone entry and appends a new one holding "+" plus its digits, so "(555)
     * 123-4567" becomes "+5551234567" and moves to the end of the list. The value is cast without
     * a null check; createAccount calls this only after validation has rejected a null phone.
     */
    open fun normalizePhoneProperty(userPropertyList: MutableList<UserProperty>) {
        userPropertyList.findUserProperty(TextUserProperty::class.java)
            ?.let { property ->
                userPropertyList.remove(property)
                val digits = """[^\d]""".toRegex().replace(property.value as CharSequence, "")
                userPropertyList.add(TextUserProperty("+$digits"))
            }
    }

    /**
     * The subscription is registered through addSubscription. Its block runs the blocking e-mail
     * check first, and signIn is reached only if that check passes. When no e-mail property is
     * present, the verification is skipped.
     */
    private fun submitSignUp(userProperties: TypeRegistry) {
        addSubscription(
            RxUtils.runAsSingle(
                {
                    // Verify the e-mail address before the account is created
                    userProperties.adapters.filterIsInstance<UserProperty>().findUserProperty(LabelUserProperty::class.java)
                        ?.let { it.value as String? }
                        ?.let { email ->
                            runBlocking {
                                (LoginModule.dependencies.cydaVexRepository.verifyEmail(email) as CydaVexResult).let { result ->
                                    if (!result.valid) {
                                        // Throwing here aborts the block before signIn is called,
                                        // carrying the verification error as the message.
                                        throw CydaVexException(result.error)
                                    }
                                }
                            }
                        }

                    // The signed-in user goes to the success callback together with a user type
                    // resolved from the same properties.
                    LoginModule.dependencies.userProvider.signIn(userProperties)
                },
                { user -> onSignUpSuccess(user, UserTypeResolver.resolveUserType(userProperties)) },
                { throwable -> onCreateFailed(throwable) }
            )
        )
    }

    /**
     * Shows the error before hiding progress; the inputs disabled in createAccount are not
     * re-enabled here.
     */
    open fun onCreateFailed(throwable: Throwable) {
        (target as SignUpView?)?.showError(throwable)
        (target as SignUpView?)?.hideProgress()
    }

    /**
     * Reports the chosen auth method to analytics, then asks the view to dismiss sign-up.
     */
    open fun onSignUpSuccess(user: UserProfile, authMethod: LoginMethod) {
        LoginModule.analytics.onAuthMethodSelected(authMethod)
        (target as SignUpView?)?.onSignUpDismissed()
    }

    class CydaVexException(message: String?) : Exception(message)

    companion object
}
