/*
 * Turns restaurant calendars into store schedules, then checks where each schedule is filed and
 * whether it reports open or closed. Calendars go through buildSchedule, then applySchedules, then
 * getStoreSchedule for each delivery mode. A null calendar in the list becomes a null schedule,
 * which applySchedules has to accept. The second test reads the store's app and test-only flags
 * from its raw extra JSON.
 */
package app.store2

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.libs.drabelio.api.models.RestaurantCalender
import com.seltatix.libs.drabelio.api.models.TimeRange
import db.DeliveryMode2
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StoreScheduleRulesTest {

    /**
     * Uses the same pattern the ranges are written in, with the default time zone, so parsed test
     * instants line up with the schedule's.
     */
    private val format = SimpleDateFormat("yyyyMMdd HH:mm")

    @Test
    fun calendarsBecomeSchedulesThatDecideOpenOrClosed() {
        val store = Store()
        val business = RestaurantCalender(
            "Hours", "business",
            listOf(
                TimeRange("20260105 07:00", "20260105 21:00", "Mon"),
                // malformed start: dropped
                TimeRange("07:00", "20260106 21:00", "Tue"),
                // empty weekday: dropped
                TimeRange("20260107 07:00", "20260107 21:00", "")
            )
        )
        val curbside = RestaurantCalender("Curbside", "Curbside", listOf(TimeRange("20260105 10:00", "20260105 12:00", "Mon")))
        val unknown = RestaurantCalender("Other", "delivery", listOf(TimeRange("20260105 00:00", "20260105 23:00", "Mon")))

        // The safe call maps the null calendar to a null schedule, so applySchedules receives a
        // list that contains a null entry.
        store.applySchedules(listOf(business, curbside, unknown, null).map { it?.buildSchedule(7L, it.label, it.type) })

        // business hours are filed under pickup, the unknown calendar nowhere
        val pickup = store.getStoreSchedule(DeliveryMode2.Pickup)
        // Of the three business ranges only the Monday one is kept, so the size is 1.
        assertEquals(1, pickup.schedule.size)
        // Monday 12:30 falls inside 07:00–21:00. 21:30 is after closing, and Tuesday noon has no
        // range left.
        assertTrue(pickup.isOpenAtTime(format.parse("20260105 12:30")))
        assertFalse(pickup.isOpenAtTime(format.parse("20260105 21:30")))
        assertFalse(pickup.isOpenAtTime(format.parse("20260106 12:00")))
        // Curbside runs only 10:00–12:00, so 12:30 is closed there while pickup is open.
        assertFalse(store.getStoreSchedule(DeliveryMode2.Curbside).isOpenAtTime(format.parse("20260105 12:30")))
        // The calendar typed "delivery" produced no delivery schedule.
        assertNull(store.getStoreSchedule(DeliveryMode2.Delivery))
        assertNull(parseDate("not a date", "yyyyMMdd HH:mm"))
    }

    @Test
    fun testOnlyAndAppFlagsComeFromTheExtraJson() {
        val store = Store()
        // Both flags are read from keys of this JSON; unparseable JSON makes each read false.
        store.drabeLioExtraRaw = "{\"supports_app\":true,\"is_test_only\":false}"
        assertTrue(store.supportsAppStore())
        assertFalse(store.isTestOnlyStore())
        store.drabeLioExtraRaw = "{not json"
        assertFalse(store.supportsAppStore())
        assertFalse(store.isTestOnlyStore())
    }
}
