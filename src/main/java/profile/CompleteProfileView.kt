package profile

import app.location2.TypeRegistry
import kotlin.reflect.KClass

/**
 * The complete-profile screen after a social sign-in (phone, favourite store, birthday, opt-ins)
 * as its presenter drives it. Field errors are keyed by the property class of each field.
 */
interface CompleteProfileView {
    /** The entered details passed the checks; the screen may ask once more before they are saved. */
    fun confirmProfile(userProperties: TypeRegistry)

    fun showProgress()

    fun hideProgress()

    fun adjustForKeyboard()

    fun showError(e: Throwable)

    fun showValidationErrors(errors: Map<KClass<*>, Any?>)

    /** The profile is saved: tells the user, whose answer closes the screen. */
    fun showSignUpDialog()

    fun openDashboard()
}
