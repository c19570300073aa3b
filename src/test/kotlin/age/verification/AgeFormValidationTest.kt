/*
 * Drives FormValidator.validateForm with forms from form(), which fixes the name, city, state and
 * zip and varies only the phone, birth date and street. Birth dates are counted back from the
 * device's current date. The expected messages come from AgeVerificationMessageSource, built on
 * the application Robolectric provides.
 */
package age.verification

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The age verification form: 21 or older passes (on the 21st birthday, not the day before), a
// blank birth date shows only the required message, a blank street address shows its message, and
// a malformed phone number is refused.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AgeFormValidationTest {
    private val messages = AgeVerificationMessageSource(RuntimeEnvironment.getApplication()).verificationFlow

    /**
     * A null dob leaves both date strings null; otherwise the same Calendar is passed in both US
     * and ISO form.
     */
    private fun form(phone: String = "(234) 567-8901", dob: Calendar?, street: String = "1 Main St") = AgeVerificationFormData(
        phone, "Ann", "Lee", dob?.let(AgeDateFormatter::formatUsDate), dob?.let(AgeDateFormatter::formatIsoDate),
        street, "Austin", "TX", "78701",
    )

    /**
     * Subtracts the years first, then adds the days: yearsAgo(21, plusDays = 1) is a birth date
     * whose 21st anniversary is tomorrow.
     */
    private fun yearsAgo(years: Int, plusDays: Int = 0) =
        Calendar.getInstance().apply { add(Calendar.YEAR, -years); add(Calendar.DAY_OF_MONTH, plusDays) }

    @Test
    fun ageRuleAndRequiredFields() {
        val adult = FormValidator.validateForm(form(dob = yearsAgo(21)), messages)
        assertTrue(adult.isValid)
        assertNull(adult.dateOfBirthAgeError)

        val dayBefore = FormValidator.validateForm(form(dob = yearsAgo(21, plusDays = 1)), messages)
        assertFalse(dayBefore.isValid)
        assertEquals("You must be 21 or older", dayBefore.dateOfBirthAgeError)

        val blank = FormValidator.validateForm(form(dob = null), messages)
        assertFalse(blank.isValid)
        assertEquals("Please enter your date of birth", blank.dateOfBirthError)
        assertNull(blank.dateOfBirthAgeError)

        // A single space counts as blank, so the street error is set even with a 30-year-old birth
        // date.
        val noStreet = FormValidator.validateForm(form(dob = yearsAgo(30), street = " "), messages)
        assertFalse(noStreet.isValid)
        assertEquals("Please enter your address", noStreet.address1Error)
    }

    @Test
    fun malformedPhoneNumberIsRefused() {
        // This number has seven digits, against the default's ten.
        val result = FormValidator.validateForm(form(phone = "123-4567", dob = yearsAgo(30)), messages)
        assertFalse(result.isValid)
        assertEquals("Please enter a valid phone number", result.phoneNumberError)
    }
}
