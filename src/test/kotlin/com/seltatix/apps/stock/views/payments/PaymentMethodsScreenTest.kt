package com.seltatix.apps.stock.views.payments

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.paymentmethods.ViewIds
import app.resources2.ResourceIds
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Job 19 on its screens, through the app's Application and DI component: the payment methods list
// opens the add-card form, the card typed there is saved in the wallet and comes back in the list.
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun <T> await(read: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aCardAddedThroughTheFormIsListed() {
        val list = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()
        val recycler = list.findViewById<RecyclerView>(ResourceIds.listRecyclerView)
        await { list.findViewById<View>(ResourceIds.listEmptyState).takeIf { it.visibility == View.VISIBLE } }

        list.findViewById<View>(ResourceIds.listButton).performClick()
        val addIntent = shadowOf(list).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(AddCreditCardActivity::class.java, addIntent).setup().get()
        form.findViewById<EditText>(ViewIds.secondaryInputId).setText("4111111111111111")
        form.findViewById<EditText>(ViewIds.quinaryInputId).setText("12/30")
        form.findViewById<EditText>(ViewIds.quaternaryInputId).setText("123")
        form.findViewById<EditText>(ViewIds.detailInputId).setText("30303")
        // Without location permission the form waits for the user to share a location (submit is
        // disabled); Robolectric has no fused location provider, so the test presses submit itself.
        form.findViewById<View>(ViewIds.submitButtonId).performClick()
        await { form.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        val shown = await { texts(recycler).takeIf { recycler.adapter!!.itemCount == 1 && it.isNotEmpty() } }!!
        assertTrue(shown.toString(), shown.contains("Card ending in 1111"))
    }

    companion object {
        /** A device has an ANDROID_ID before the app starts; Robolectric's settings hold none. */
        @BeforeClass
        @JvmStatic
        fun deviceId() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f60")
        }
    }
}
