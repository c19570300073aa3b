package app.carwash

import com.seltatix.apps.stock.views.fuel.fuelPartner
import com.seltatix.apps.stock.views.fuel.guestPump
import com.seltatix.drabelio.sdk.p97.P97200Exception
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

// Jobs 38 and 39 against the backend stand-in, past what the screens show: an authorised pump's
// status polled to the end and its receipt with the wash code; a pump that does not exist refused.
// (Choosing the pump, wash and card and authorising it: PayAtPumpScreenTest; cancel: FuelingScreenTest.)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayAtPumpTest {
    private val port = StubServer.start(0)

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun authorisedPumpIsFollowedToItsReceipt() = runBlocking {
        val (fuel, card) = fuelPartner(port)
        val tx = fuel.submitFuel(guestPump(2, card).copy(carWashProductId = "W-BASIC"))
        val seen = generateSequence { runBlocking { fuel.getStatus(tx) } }.take(3).toList()
        assertEquals(listOf(FuelStatus.UNKNOWN, FuelStatus.UNKNOWN, FuelStatus.FINISHED), seen)
        val receipt = fuel.getTransaction(tx)
        assertEquals("1001", receipt.storeNumber)
        assertEquals(8.0, receipt.carWash!!.unitPrice, 0.0)
        assertEquals(8, receipt.carWash!!.code.length)

        val refused = runCatching { fuel.submitFuel(guestPump(99, card)) }.exceptionOrNull()
        assertEquals("invalid_pump", (refused as P97200Exception).key)
    }
}
