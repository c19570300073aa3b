package app.convert

import org.joda.time.LocalDate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// Sign-up and profile completion offer the tobacco opt-in only to users at least 21 years old.
class DateConverterTest {
    @Test
    fun birthdayCountsFromTheTwentyFirstBirthdayOn() {
        val today = LocalDate.now()
        assertTrue(DateConverter.isAtLeast21Years(today.minusYears(21)))
        assertTrue(DateConverter.isAtLeast21Years(today.minusYears(40)))
        assertFalse(DateConverter.isAtLeast21Years(today.minusYears(21).plusDays(1)))
        assertFalse(DateConverter.isAtLeast21Years(today.minusYears(18)))
    }
}
