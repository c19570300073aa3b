package app.payment3

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import app.date.GiftCardPaymentMethod
import app.ordering.BasketManager
import app.payment.AddPaymentMethodResult
import app.paymentmethods.ViewIds
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Job 20 through the real Application, its component and the add-gift-card screen, against the
// backend stand-in: a gift card typed in is looked up through the open basket's gift-card billing
// scheme and handed back with its balance; a wrong PIN is refused and the screen stays open.
@RunWith(RobolectricTestRunner::class)
class GiftCardBalanceTest {

    private fun submit(number: String, pin: String): Activity {
        val screen = Robolectric.buildActivity(AddGiftCardActivity::class.java).setup().get()
        screen.findViewById<EditText>(ViewIds.secondaryFormPrimaryInputId).setText(number)
        screen.findViewById<EditText>(ViewIds.secondaryFormSecondaryInputId).setText(pin)
        screen.findViewById<android.view.View>(ViewIds.secondaryFormSubmitButtonId).performClick()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.isFinishing) return screen
            Thread.sleep(25)
        }
        return screen
    }

    @Test
    fun balanceOfAGiftCardOnTheOpenBasket() {
        val opened = com.seltatix.olosdk.Services.BasketService.createBasket(1001, null)
        BasketManager.getInstance().saveBasket(Basket().apply { basketId = opened.orderId })

        val added = submit("6006491234567890", "1234")
        assertEquals(Activity.RESULT_OK, shadowOf(added).resultCode)
        val result = shadowOf(added).resultIntent.getParcelableExtra<AddPaymentMethodResult>("AddPaymentMethodResult")!!
        val card = result.paymentMethod as GiftCardPaymentMethod
        assertEquals(25.0, card.balance, 0.0)
        assertEquals("7890", card.suffix)

        assertTrue(!submit("6006491234567890", "9999").isFinishing)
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
