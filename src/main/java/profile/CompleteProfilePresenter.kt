/*
 * Checks the fields of a profile registry and drives a CompleteProfileView through validation,
 * saving and leaving. validateUserProperties runs the phone, opt-in and store checks every time;
 * submitProfile only hands valid input to the view, while saveProperties is the step that
 * registers the properties through the user provider.
 */
package profile

import app.location2.TypeRegistry
import app.location2.UserProperty
import app.model.AnalyticsScreen
import app.model.ErrorDescription
import app.model.ValidationResult
import app.resources2.StoreNumberProperty
import app.ui.util.RxUtils
import app.userproperties.ImmutableUserProperties
import app.userproperties.MarketingOptInProperty
import app.userproperties.TextUserProperty
import app.userproperties.getUserPropertyValue
import com.seltatix.drabelio.feature.authentication.signup.DefaultSignUpPresenter
import login.LoginModule

/**
 * Completes the profile of a user who signed in through a social account: checks the phone
 * number, the marketing opt-in and the favourite store with the sign-up rules, then saves the
 * details to the server and the local user (the account's update call).
 */
class CompleteProfilePresenter : DefaultSignUpPresenter(AnalyticsScreen.UnknownScreen) {

    /**
     * Null when no view is attached; every call goes through ?., so results arriving after that do
     * nothing.
     */
    private val view: CompleteProfileView?
        get() = target as CompleteProfileView?

    override fun validateUserProperties(userProperties: TypeRegistry): ValidationResult =
        validatePhoneNumber(userProperties.getUserPropertyValue(TextUserProperty::class.java) as String?)
            .merge(validateOptIn(userProperties.getUserPropertyValue(MarketingOptInProperty::class.java) as Boolean?))
            .merge(validateStore(userProperties.getUserPropertyValue(StoreNumberProperty::class.java) as String?))

    /**
     * Null, empty or whitespace-only store numbers fail with the default error under
     * StoreNumberProperty.
     */
    private fun validateStore(storeNumber: String?) =
        if (storeNumber.isNullOrBlank()) ValidationResult.invalid(StoreNumberProperty::class, ErrorDescription.Default)
        else ValidationResult.valid()

    fun submitProfile(userProperties: TypeRegistry) {
        val result = validateUserProperties(userProperties)
        if (result.isValid) {
            view?.confirmProfile(userProperties)
        } else {
            view?.showValidationErrors(result.errors)
            view?.adjustForKeyboard()
        }
    }

    fun saveProperties(userProperties: TypeRegistry) {
        view?.showProgress()
        // Only adapters that are UserProperty go into a new list, and normalizePhoneProperty is
        // applied to that list, not to the registry.
        val properties = ArrayList(userProperties.adapters.filterIsInstance<UserProperty>()).apply { normalizePhoneProperty(this) }
        // Both outcomes hide the progress shown above before showing their result.
        addSubscription(
            RxUtils.runAsSingle(
                { LoginModule.dependencies.userProvider.register(ImmutableUserProperties(properties)) },
                { view?.hideProgress(); view?.showSignUpDialog() },
                { e -> view?.hideProgress(); view?.showError(e) }
            )
        )
    }

    /**
     * Leaves without validating or saving.
     */
    fun onContinue() {
        view?.openDashboard()
    }
}
