package com.seltatix.apps.stock.views.fuel

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.carwash.FuelStatus
import app.loyalty.MemberSignIn
import app.paymentmethods.ViewIds
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stores.MapsStandIn
import stubserver.StubServer

// Jobs 38 and 39 from the launcher, through the app's Application, DI component and graph, against the
// stub server: a member standing at a station goes from the fuel tab through the fuel stations to
// pay at the pump, chooses a pump and a car wash, applies a fuel reward, adds a card on the app's
// add-card screen and starts the pump; a pump in use is refused with the partner's reason, the next
// one is authorised and the fuelling screen opens (job 38). Job 39 follows: done fuelling cancels the
// pump, and a pump started again is followed to its receipt with the wash code, whose "Start an Order"
// leaves the fuel flow for the order page.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesLocation::class, PlayServicesLocation.FusedProvider::class])
class PayAtPumpScreenTest {
    private val port = StubServer.start(StubServer.configuredPort())

    @After
    fun tearDown() = StubServer.stop()

    @Before
    fun device() {
        PlayServicesLocation.switchOn()
        MapsStandIn.install()
    }

    private fun text(root: View, text: String): TextView? = when (root) {
        is TextView -> root.takeIf { it.text.toString() == text }
        is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { text(root.getChildAt(it), text) }
        else -> null
    }

    /** A tap on the list row that shows [text]. */
    private fun tapRow(root: View, text: String) =
        generateSequence(DashboardPages.await { text(root, text) } as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    @Test
    fun memberStartsThePumpEndsFuellingAndGetsTheReceipt() {
        // a guest is already fuelling at Elm Street's pump 1
        val (partner, guestCard) = fuelPartner(port)
        runBlocking { partner.submitFuel(guestPump(1, guestCard)) }
        val (guest, _) = DashboardPages.open(R.id.nav_fuel_guest)
        DashboardPages.tap(guest.window.decorView, "Sign In")
        assertEquals(OTPEntryActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)
        val signedIn = MemberSignIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // at Elm Street's pumps, the fuel tab leads through the stations to pay at the pump
        val (dashboard, nav) = fuelTab(signedIn, R.id.nav_fuel)
        val root = dashboard.window.decorView
        val start = DashboardPages.await { dashboard.findViewById<TextView>(R.id.basketButtonAction) }
        DashboardPages.await { text(root, "Ultimate Wash") }
        assertFalse(start.isEnabled)

        dashboard.findViewById<View>(R.id.basketImageBottom).performClick()
        assertEquals("1", dashboard.findViewById<TextView>(R.id.basketTextAmount).text.toString())
        tapRow(root, "Basic Wash")
        DashboardPages.await { dashboard.findViewById<View>(R.id.recyclerCardStatusText).takeIf { it.visibility == View.VISIBLE } }
        // the member's fuel reward is applied
        DashboardPages.tap(root, "Apply")
        DashboardPages.await { text(root, "Apply")?.takeIf { it.visibility != View.VISIBLE } }
        // no card yet: the payment section's row opens the app's add-card screen
        tapRow(root, "Add Credit Card")
        val addCard = generateSequence { shadowOf(dashboard).nextStartedActivityForResult?.intent }
            .first { it.component?.className == AddCreditCardActivity::class.java.name }
        val form = Robolectric.buildActivity(AddCreditCardActivity::class.java, addCard).setup().get()
        form.findViewById<EditText>(ViewIds.secondaryInputId).setText("4111111111111111")
        form.findViewById<EditText>(ViewIds.quinaryInputId).setText("12/30")
        form.findViewById<EditText>(ViewIds.quaternaryInputId).setText("123")
        form.findViewById<EditText>(ViewIds.detailInputId).setText("62701")
        DashboardPages.await { form.findViewById<View>(ViewIds.submitButtonId).takeIf { it.isEnabled } }.performClick()
        DashboardPages.await { form.isFinishing.takeIf { it } }
        shadowOf(dashboard).receiveResult(addCard, Activity.RESULT_OK, shadowOf(form).resultIntent)

        DashboardPages.await { start.takeIf { it.isEnabled && it.text.toString() == "Start Pump 1" } }
        // the partner refuses the busy pump: the screen says so and stays, and the next pump is taken
        start.performClick()
        val refusal = dialog(dashboard)
        assertTrue(DashboardPages.texts(refusal).contains("Someone is already using this pump. Choose another pump."))
        DashboardPages.tap(refusal, "OK")
        assertEquals(R.id.nav_fuel, nav.currentDestination!!.id)
        startPump2(dashboard, nav)

        // job 39: on the fuelling page, "I'm Done Fueling" confirmed cancels the pump at the partner
        // and goes back to pay at the pump, where pump 2 can be started again
        val cancelled = nav.currentBackStackEntry!!.arguments!!.getString("transactionId")!!
        assertTrue(DashboardPages.await { dashboard.findViewById<View>(R.id.washInstructionsCard) }.isShown)
        DashboardPages.tap(dashboard.window.decorView, "I'm Done Fueling")
        DashboardPages.tap(dialog(dashboard), "Yes, I'm Done")
        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_fuel } }
        assertEquals(FuelStatus.CANCELLED, runBlocking { partner.getStatus(cancelled) })
        // the page made anew shows the pump its button starts
        DashboardPages.await { dashboard.findViewById<TextView>(R.id.basketButtonAction)?.takeIf { it.text.toString() == "Start Pump 2" } }
        assertEquals("2", dashboard.findViewById<TextView>(R.id.basketTextAmount).text.toString())
        startPump2(dashboard, nav)
        // the partner reports the pump authorised, fuelling, then finished: the receipt follows
        DashboardPages.await(40) { nav.currentDestination?.takeIf { it.id == R.id.nav_fuel_confirmation } }
        DashboardPages.await { text(dashboard.window.decorView, "Thanks for fueling with us, Sam!") }
        val code = DashboardPages.await { dashboard.findViewById<TextView>(R.id.subtitle)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertTrue(code, Regex("Wash code: \\d{8}").matches(code))
        // the receipt's "Start an Order" leaves the whole fuel flow for the order page: Back can't
        // return into it
        val shown = mutableListOf<Int>()
        nav.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        DashboardPages.tap(dashboard.window.decorView, "Start an Order")
        DashboardPages.await { shown.takeIf { R.id.nav_order_home in it } }
        assertTrue(runCatching { nav.getBackStackEntry(R.id.nav_fuel) }.isFailure)
    }

    private fun dialog(dashboard: androidx.fragment.app.FragmentActivity): View = DashboardPages.await {
        val page = dashboard.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        (page.childFragmentManager.findFragmentByTag("ToolkitDialog") as DialogFragment?)?.view
    }

    /** Pump 2 chosen on the pump carousel and started: the fuelling page opens for it, with the wash. */
    private fun startPump2(dashboard: androidx.fragment.app.FragmentActivity, nav: androidx.navigation.NavController) {
        val start = DashboardPages.await { dashboard.findViewById<TextView>(R.id.basketButtonAction) }
        repeat(3) {
            val shown = start.text.toString()
            if (shown == "Start Pump 2") return@repeat
            dashboard.findViewById<View>(R.id.basketImageBottom).performClick()
            runCatching { DashboardPages.await(1) { start.takeIf { it.text.toString() != shown } } }
        }
        DashboardPages.await { start.takeIf { it.isEnabled && it.text.toString() == "Start Pump 2" } }.performClick()
        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_fuel_instructions } }
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("hasWash"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
