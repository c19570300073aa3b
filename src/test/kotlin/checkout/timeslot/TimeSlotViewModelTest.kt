package checkout.timeslot

import android.os.Looper
import app.location2.OrderingContext
import app.util.StoreScheduleRepository
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import delivery.DeliveryModeType
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import android.provider.Settings
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Job 28's rule for the times offered: with the store open now, slots start at least 30 minutes
// from now on a quarter hour and follow every 15 minutes up to closing time; a schedule that can't
// be loaded is reported.
@RunWith(RobolectricTestRunner::class)
class TimeSlotViewModelTest {
    private val now = Date()
    private val store = Store().apply { utcOffset = TimeZone.getDefault().getOffset(now.time) / 3_600_000 }

    private fun model(hours: StartEndTime?): TimeSlotViewModel = TimeSlotViewModel(object : StoreScheduleRepository {
        override suspend fun getPickupSchedule(store: Store, orderingContext: OrderingContext?) = schedule(hours)
        override suspend fun loadSchedule(store: Store) = schedule(hours)
        override suspend fun getScheduleForType(store: Store, deliveryModeType: DeliveryModeType, orderingContext: OrderingContext?) =
            schedule(hours)
    })

    private fun schedule(hours: StartEndTime?): StoreSchedule =
        if (hours == null) throw IllegalStateException("no schedule") else StoreSchedule().apply { schedule = listOf(hours) }

    private fun await(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun slotsStartHalfAnHourOutOnAQuarterHourUntilClosing() {
        val dayStart = Calendar.getInstance().apply { time = now; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time
        val close = Date(dayStart.time + 24 * 3_600_000L - 60_000)
        val viewModel = model(StartEndTime(dayStart, close))
        viewModel.setStore(store)
        await { viewModel.timesLiveData.value != null }

        val slots = viewModel.timesLiveData.value!!.first
        if (now.time + 30 * 60_000 <= close.time - 15 * 60_000) {
            assertTrue(slots.first().time >= now.time + 30 * 60_000 - 60_000)
            assertTrue(slots.first().time < now.time + 45 * 60_000)
            slots.forEach { assertEquals(0, (it.time / 60_000) % 15) }
            slots.zipWithNext().forEach { (a, b) -> assertEquals(15 * 60_000L, b.time - a.time) }
            assertTrue(!slots.last().after(close))
        }
        assertTrue(viewModel.scheduleLiveData.value!!.schedule.isNotEmpty())

        val failing = model(null)
        failing.setStore(store)
        await { failing.errorLiveData.value != null }
        assertEquals(null, failing.timesLiveData.value)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() {
            StubServer.start(StubServer.configuredPort())
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f60")
        }

        @AfterClass
        @JvmStatic
        fun stop() = StubServer.stop()
    }
}
