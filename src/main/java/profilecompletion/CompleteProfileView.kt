package profilecompletion

import app.location2.TypeRegistry
import kotlin.reflect.KClass

/**
 * The complete-profile screen (phone and favourite store) as its presenter drives it. Field errors
 * are keyed by the property class of each field.
 */
interface CompleteProfileView {
    fun submitUserProperties(userProperties: TypeRegistry)

    fun showLoading()

    fun hideLoading()

    fun showGenericError()

    fun showException(e: Throwable)

    fun showValidationErrors(errors: Map<KClass<*>, Any>)

    /** The profile is saved: tells the user, whose answer closes the screen. */
    fun showAlertDialog()

    fun navigateToDashboard()
}
