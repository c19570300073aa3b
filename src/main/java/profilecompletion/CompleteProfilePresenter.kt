package profilecompletion

import app.location2.TypeRegistry
import app.location2.UserProperty
import app.model.AnalyticsScreen
import app.model.ErrorDescription
import app.model.ValidationResult
import app.resources2.StoreNumberProperty
import app.ui.util.RxUtils
import app.userproperties.ImmutableUserProperties
import app.userproperties.TextUserProperty
import app.userproperties.getUserPropertyValue
import com.seltatix.drabelio.feature.authentication.signup.DefaultSignUpPresenter
import login.LoginModule

/**
 * Completes a signed-in user's profile with a phone number and a favourite store: checks them with
 * the sign-up rules, then saves them to the server and the local user (the account's update call).
 */
class CompleteProfilePresenter : DefaultSignUpPresenter(AnalyticsScreen.UnknownScreen) {

    private val view: CompleteProfileView?
        get() = target as CompleteProfileView?

    /** Both fields are needed: a valid phone number and a chosen store. */
    override fun validateUserProperties(userProperties: TypeRegistry): ValidationResult =
        validatePhoneNumber(userProperties.getUserPropertyValue(TextUserProperty::class.java) as String?)
            .merge(validateStore(userProperties.getUserPropertyValue(StoreNumberProperty::class.java) as String?))

    private fun validateStore(storeNumber: String?) =
        if (storeNumber.isNullOrBlank()) ValidationResult.invalid(StoreNumberProperty::class, ErrorDescription.Default)
        else ValidationResult.valid()

    fun saveProfile(userProperties: TypeRegistry) {
        val result = validateUserProperties(userProperties)
        if (result.isValid) view?.submitUserProperties(userProperties) else view?.showValidationErrors(result.errors)
    }

    fun updateProperties(userProperties: TypeRegistry) {
        view?.showLoading()
        val properties = ArrayList(userProperties.adapters.filterIsInstance<UserProperty>()).apply { normalizePhoneProperty(this) }
        addSubscription(
            RxUtils.runAsSingle(
                { LoginModule.dependencies.userProvider.register(ImmutableUserProperties(properties)) },
                { view?.hideLoading(); view?.showAlertDialog() },
                { e -> view?.hideLoading(); view?.showException(e) }
            )
        )
    }

    fun skipProfile() {
        view?.navigateToDashboard()
    }
}
