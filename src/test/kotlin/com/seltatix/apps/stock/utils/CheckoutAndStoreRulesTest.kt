/*
 * Checks plain rules with JUnit alone: phone normalisation, saved-card expiry windows measured
 * from today, which delivery modes count as home delivery, and a schedule's bounds. The expiry
 * cases are built from LocalDate.now(), so they stay relative and keep passing as time goes on.
 */
package com.seltatix.apps.stock.utils

import app.basket2.CreditCard
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import delivery.DeliveryModeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date

// Rules checkout and the store screens rest on: the phone number sent with an order, which saved
// cards can still pay, whether an order is delivered (tip, address), and whether a store is open.
class CheckoutAndStoreRulesTest {

    @Test
    fun phoneNumberIsSentWithCountryCodeOnlyForTenDigits() {
        // Ten digits left after removing punctuation gain +1. Eleven digits starting with 1 are
        // only stripped, with no plus added, and null gives an empty string.
        assertEquals("+15551234567", PhoneNumberUtils2.normalizePhoneNumber("(555) 123-4567"))
        assertEquals("15551234567", PhoneNumberUtils2.normalizePhoneNumber("1 555 123 4567"))
        assertEquals("", PhoneNumberUtils2.normalizePhoneNumber(null))
        // stripCountryCode drops the leading +1 and leaves the ten digits.
        assertEquals("5551234567", PhoneNumberUtils2.stripCountryCode("+15551234567"))
    }

    @Test
    fun savedCardExpiry() {
        // The expiration is passed as the ISO text of midnight UTC on the given day.
        fun card(expires: LocalDate) =
            CreditCard(expiration = expires.atStartOfDay(ZoneOffset.UTC).toString())
        val today = LocalDate.now()

        // Yesterday is expired and, once expired, is not also expiring soon. Ten days ahead is
        // expiring soon, and sixty days ahead is neither, so the soon window ends somewhere
        // between 10 and 60 days.
        assertTrue(card(today.minusDays(1)).isExpired())
        assertFalse(card(today.minusDays(1)).isExpiringSoon())
        assertTrue(card(today.plusDays(10)).isExpiringSoon())
        assertFalse(card(today.plusDays(60)).isExpiringSoon())
        assertFalse(card(today.plusDays(60)).isExpired())
    }

    @Test
    fun onlyDeliveryAndDispatchAreHomeDelivery() {
        assertTrue(DeliveryModeUtils.isHomeDelivery(DeliveryModeType.DELIVERY))
        assertTrue(DeliveryModeUtils.isHomeDelivery(DeliveryModeType.DISPATCH))
        assertFalse(DeliveryModeUtils.isHomeDelivery(DeliveryModeType.PICKUP))
        assertFalse(DeliveryModeUtils.isHomeDelivery(DeliveryModeType.CURBSIDE))
    }

    @Test
    fun storeIsWithinScheduleIncludingBothEnds() {
        // A fixed instant and the instant eight hours later, counted in milliseconds at 3,600,000
        // ms per hour.
        val opens = Date(1_700_000_000_000)
        val closes = Date(opens.time + 8 * 3_600_000)
        val schedule = StoreSchedule().apply { setSchedule(listOf(StartEndTime(opens, closes))) }

        // Both ends count as inside: the opening and closing instants are in, while one
        // millisecond beyond either end is out.
        assertTrue(schedule.isWithinSchedule(opens))
        assertTrue(schedule.isWithinSchedule(Date(opens.time + 3_600_000)))
        assertTrue(schedule.isWithinSchedule(closes))
        assertFalse(schedule.isWithinSchedule(Date(closes.time + 1)))
        assertFalse(schedule.isWithinSchedule(Date(opens.time - 1)))
    }
}
