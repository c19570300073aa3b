/*
 * Checks two pickup-time texts against the app's own string resources, which Robolectric loads:
 * Basket.getPickupTimeText labels a scheduled time by its day, and
 * ReadyTimeInfo.formatRelativeTime turns an ASAP ready time into a ten-minute range.
 */
package com.seltatix.apps.stock.utils

import android.content.res.Resources
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Store
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// The basket and checkout show when the order will be ready: a minutes range for ASAP orders, a
// today/tomorrow/date label for a chosen time, and fixed text when no time is set.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PickupTimeRulesTest {
    private val resources: Resources = RuntimeEnvironment.getApplication().resources

    /**
     * Sets timeWanted to yyyyMMdd digits, a space and 18:30. A null day leaves timeWanted null,
     * which reads as not scheduled.
     */
    private fun basketWanted(day: LocalDate?) = Basket().apply {
        store = Store()
        timeWanted = day?.let { it.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + " 18:30" }
    }

    @Test
    fun chosenTimeIsLabelledByDay() {
        // Today is read from the clock at run time, so the today and tomorrow labels hold on any
        // day; 18:30 is shown as 6:30 PM.
        val today = LocalDate.now()
        assertEquals("Not scheduled", basketWanted(null).getPickupTimeText(resources))
        assertEquals("Today at 6:30 PM", basketWanted(today).getPickupTimeText(resources))
        assertEquals("Tomorrow at 6:30 PM", basketWanted(today.plusDays(1)).getPickupTimeText(resources))
        // Five days out is past tomorrow, so the label gives the month, then a two-digit day:
        // month 3, day 5 gives 3/05 at 6:30 PM.
        val later = today.plusDays(5)
        assertEquals(
            "${later.monthValue}/${"%02d".format(later.dayOfMonth)} at 6:30 PM",
            basketWanted(later).getPickupTimeText(resources)
        )
    }

    @Test
    fun asapOrderShowsTenMinuteRangeNeverNegative() {
        val now = LocalDateTime.of(2026, 3, 5, 12, 0)
        val format = "Ready in %1\$d-%2\$d min"
        // Ready 25 minutes after now, so the range starts at 25 and ends 10 later, at 35.
        assertEquals(
            "Ready in 25-35 min",
            ReadyTimeInfo(now.plusMinutes(25), now).formatRelativeTime(resources, format, showDuration = true)
        )
        // Ready 5 minutes before now, so the start is held at 0 rather than -5 and the end stays
        // 10 above it.
        assertEquals(
            "Ready in 0-10 min",
            ReadyTimeInfo(now.minusMinutes(5), now).formatRelativeTime(resources, format, showDuration = true)
        )
    }
}
