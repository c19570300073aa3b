/*
 * Drives the profile screens as a signed-in user, test by test: the constructor starts the stub
 * server, deviceId runs before each test, and tearDown stops the server. signedInDashboard goes
 * through phone entry and the code challenge, reading the code the server recorded, then waits for
 * a session before building the dashboard. hub opens the profile hub from there, and each test
 * taps onward. Robolectric never starts activities itself, so opened builds every next screen from
 * the intent the previous one sent. await is the only wait, and user() reads results back from the
 * Application's repository.
 */
package com.seltatix.apps.stock.views.profile

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DrawerItem
import app.location2.DeliveryDetails
import app.paymentmethods.ViewIds
import app.resources2.R
import app.resources2.ResourceIds
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity
import app.session.UserSession
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.auth.login.OTPChallengeActivity
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.payments.PaymentMethodsActivity
import com.seltatix.apps.stock.views.profile.addresses.ManageAddressesActivity
import com.seltatix.apps.stock.views.profile.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// The profile screens reached from the dashboard's drawer for a user signed in on the phone
// screens, through the real Application, DI component and the hub's graph, against the stand-in.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileScreensTest {
    /**
     * JUnit makes a new instance for each test method, so the server is started once per test and
     * matched by the stop in tearDown.
     */
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Polls for up to ten seconds and returns read's first non-null answer, or fails with
     * AssertionError. Callers wrap booleans in takeIf, because a plain false would count as an
     * answer.
     */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main looper so callbacks posted back from background
            // work are delivered. The 10 ms sleep below gives that background work time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing happened")
    }

    /** Signs the seeded user in on the phone screens and opens the dashboard that follows. */
    private fun signedInDashboard(): DashboardActivity {
        val entry = Robolectric.buildActivity(OTPEntryActivity::class.java).setup().get()
        entry.findViewById<EditText>(app.resources2.ResourceIds.phoneNumberEditText).setText("2175550142")
        entry.findViewById<Button>(app.resources2.ResourceIds.otpSubmitButton).performClick()
        // The challenge screen needs the extras the entry screen put on its intent, so it is built
        // from that intent, not a bare one.
        val challengeIntent = await { shadowOf(entry).nextStartedActivity }
        val challenge = Robolectric.buildActivity(OTPChallengeActivity::class.java, challengeIntent).setup().get()
        // The server keys sent codes by the number with its country prefix, not by the digits
        // typed above.
        challenge.findViewById<EditText>(app.resources2.ResourceIds.otpEditText).setText(StubServer.lastCodeSentTo("+12175550142"))
        challenge.findViewById<Button>(app.resources2.ResourceIds.otpVerifyButton).performClick()
        // Waiting for a session first means the dashboard built next starts in its signed-in
        // state.
        await { user() }
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    /**
     * Null means nobody is signed in; the sign-out test waits on exactly that.
     */
    private fun user() = DrabeLioApplication.instance._userRepository.getCurrentUser() as UserSession?

    private fun laidOut(activity: Activity): View = activity.window.decorView.apply {
        // Measures at a fixed 1080 by 4000 pixels and lays out, so lists create their rows.
        // Without a layout pass, getChildAt and the text search below find nothing inside
        // RecyclerViews.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** Taps the first clickable view holding [text], as a finger on that text would. */
    private fun tap(root: View, text: String) {
        // Depth-first in child order, matching the whole text exactly, so the first match in
        // layout order wins.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Fails at once, with no wait: callers lay out or await before tapping.
        var view = find(root) ?: throw AssertionError("no \"$text\" on screen")
        // Listeners often sit on a row or card, not on its label, so the climb stops at the
        // nearest clickable ancestor. If none is clickable, the cast throws once it passes the top
        // of the tree.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    private inline fun <reified T : Activity> opened(from: Activity): T {
        val intent = await { shadowOf(from).nextStartedActivity }
        // Checks the target before building, so a wrong destination fails as a class-name
        // mismatch.
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun hub(): MyProfileActivity {
        val dashboard = signedInDashboard()
        // The drawer's entry is only found after a layout pass.
        tap(laidOut(dashboard), "Edit Profile")
        return opened(dashboard)
    }

    @Test
    fun hubCardsOpenTheProfilePages() {
        val hub = hub()
        val pages = listOf(
            "Profile details" to "com.seltatix.apps.stock.views.profile.user.UserProfileActivity",
            "Payment methods" to PaymentMethodsActivity::class.java.name,
            "Settings" to SettingsActivity::class.java.name,
            "Manage addresses" to ManageAddressesActivity::class.java.name
        )
        // Each tap starts one activity, and nextStartedActivity takes them oldest first, so each
        // check pairs with the tap just made.
        for ((card, page) in pages) {
            tap(hub.window.decorView, card)
            assertEquals(page, shadowOf(hub).nextStartedActivity.component!!.className)
        }
        tap(hub.window.decorView, "Privacy policy")
        // Only the action is checked: the policy opens as a view intent, not a screen of the app.
        assertEquals(Intent.ACTION_VIEW, shadowOf(hub).nextStartedActivity.action)
    }

    /** The profile form's text fields, in order: first name, last name, e-mail, phone, birth date. */
    private fun fields(screen: Activity): List<EditText> {
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Waits until the form has at least five rows, then lays it out so each row has its
        // EditText.
        await { list.adapter?.itemCount?.takeIf { it >= 5 } }
        laidOut(screen)
        fun edits(view: View): List<EditText> = when (view) {
            is EditText -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The depth-first walk keeps screen order, which gives the indexes used by the tests.
        return edits(list)
    }

    @Test
    fun editedNameIsSavedAndAWrongEmailIsRefused() {
        val hub = hub()
        tap(hub.window.decorView, "Profile details")
        val screen = opened<com.seltatix.apps.stock.views.profile.user.UserProfileActivity>(hub)
        val fields = fields(screen)
        assertEquals("Sam", fields[0].text.toString())

        // A malformed e-mail address keeps the screen open and saves nothing.
        fields[2].setText("sam.rivera@")
        // The malformed address must block the save. After idling, the screen is still open and
        // the session keeps its old address.
        tap(screen.window.decorView, "Save")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        assertEquals("sam.rivera@example.com", user()!!.emailAddress)

        fields[2].setText("sam.rivera@example.com")
        fields[0].setText("Samuel")
        tap(screen.window.decorView, "Save")
        // With valid values, Save finishes the screen. The session then holds the new first name.
        await { screen.isFinishing.takeIf { it } }
        assertEquals("Samuel", user()!!.firstName)
    }

    @Test
    fun paymentMethodsCardAddsListsAndDeletesACard() {
        val hub = hub()
        tap(hub.window.decorView, "Payment methods")
        val list = opened<PaymentMethodsActivity>(hub)
        val recycler = list.findViewById<RecyclerView>(ResourceIds.listRecyclerView)
        // The wallet starts empty, so the empty state is awaited before adding.
        await { list.findViewById<View>(ResourceIds.listEmptyState).takeIf { it.visibility == View.VISIBLE } }

        list.findViewById<View>(ResourceIds.listButton).performClick()
        // The same intent is handed back in receiveResult below so the list can match the result
        // to its request.
        val addIntent = shadowOf(list).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(AddCreditCardActivity::class.java, addIntent).setup().get()
        form.findViewById<EditText>(ViewIds.secondaryInputId).setText("4111111111111111")
        form.findViewById<EditText>(ViewIds.quinaryInputId).setText("12/30")
        form.findViewById<EditText>(ViewIds.quaternaryInputId).setText("123")
        form.findViewById<EditText>(ViewIds.detailInputId).setText("30303")
        // Without location permission the form waits for the user to share a location (submit is
        // disabled); Robolectric has no fused location provider, so the test presses submit itself.
        form.findViewById<View>(ViewIds.submitButtonId).performClick()
        await { form.isFinishing.takeIf { it } }
        // The form reports success before the list is told about it.
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // Activities built separately are not linked, so the form's result is delivered to the
        // list by hand.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        await { recycler.adapter!!.itemCount.takeIf { it == 1 } }
        laidOut(list)
        // Layout is needed before getChildAt(0) returns the bound row.
        assertEquals("Card ending in 1111", recycler.getChildAt(0).findViewById<TextView>(R.id.descriptionText).text.toString())

        // The card's menu button takes it out of the wallet.
        recycler.getChildAt(0).findViewById<View>(R.id.menuButton).performClick()
        // The menu button removes the card with no confirmation step, so the list goes back to
        // empty.
        await { list.findViewById<View>(ResourceIds.listEmptyState).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun settingsShowTheOptInsAndSaveTheSmsChoice() {
        val hub = hub()
        tap(hub.window.decorView, "Settings")
        val settings = opened<SettingsActivity>(hub)
        val email = settings.findViewById<ToggleButton>(R.id.primaryToggle)
        val sms = settings.findViewById<ToggleButton>(R.id.tertiaryToggle)
        // The toggles fill in after the profile loads. The seeded account has e-mail on and SMS
        // off.
        await { email.isChecked.takeIf { it } }
        assertFalse(sms.isChecked)

        sms.performClick()
        // Waiting on the session, not the toggle, shows the choice was saved and not just drawn.
        await { user()?.profileExtra?.smsOptIn?.takeIf { it } }
        email.performClick()
        await { user()?.profileExtra?.emailOptIn?.takeIf { !it } }
        // Turning e-mail off leaves SMS on, so the two choices are saved separately.
        assertTrue(sms.isChecked)

        // The push toggle hands over to the system's notification settings.
        settings.findViewById<ToggleButton>(R.id.secondaryToggle).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).nextStartedActivity.action)
    }

    @Test
    fun inviteFriendsCopiesAndSharesTheReferralCode() {
        val dashboard = signedInDashboard()
        // Drawer items are found by tag, which needs no layout pass.
        dashboard.window.decorView.findViewWithTag<View>(DrawerItem.ReferAFriend).performClick()
        val invite = opened<InviteFriendsActivity>(dashboard)
        val code = user()!!.profileExtra!!.referralCode!!
        assertTrue(code.isNotEmpty())
        // The code must be non-empty in the session, and the screen must show that same code once
        // loaded.
        assertEquals(code, await { invite.findViewById<TextView>(R.id.detailText).text.toString().takeIf { it.isNotEmpty() } })

        invite.findViewById<View>(R.id.headerLayout).performClick()
        val clipboard = invite.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Tapping the header copies the code and retitles the card.
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied!", invite.findViewById<TextView>(R.id.cardTitleText).text.toString())

        invite.findViewById<View>(R.id.rightPanel).performClick()
        val chooser = shadowOf(invite).nextStartedActivity
        // Sharing goes through a chooser, and the real share intent is nested in its EXTRA_INTENT
        // extra.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
    }

    @Test
    fun signingOutFromTheDrawerShowsTheGuestMenu() {
        val dashboard = signedInDashboard()
        dashboard.window.decorView.findViewWithTag<View>(DrawerItem.SignOut).performClick()
        await { (user() == null).takeIf { it } }
        // After sign-out the drawer list shrinks to the two items a guest sees.
        await { dashboard.findViewById<RecyclerView>(R.id.detailRecyclerView).adapter?.itemCount?.takeIf { it == 2 } }
        // The next start of the dashboard is a guest's too.
        val next = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // A fresh dashboard also shows two items, so sign-out outlasts the activity it ran in.
        assertEquals(2, next.findViewById<RecyclerView>(R.id.detailRecyclerView).adapter!!.itemCount)
    }

    /**
     * Only the id and street vary between entries; the other fields are fixed, so entries with the
     * same street match on every shown field.
     */
    private fun address(id: Long, street: String) = object : DeliveryDetails {
        override fun getId() = id
        override fun getStreetAddress() = street
        override fun getSpecialInstructions() = ""
        override fun getBuilding() = ""
        override fun getZipCode() = "62701"
        override fun getCity() = "Springfield"
        override fun getPhoneNumber() = ""
    }

    @Test
    fun savedAddressesAreListedAndRemovedByTapping() {
        val hub = hub()
        // Two deliveries to the same place leave one saved address.
        DrabeLioApplication.instance._deliveryAddressRepository.apply {
            addEntry(address(1, "1 Main St"))
            addEntry(address(2, "9 Elm St"))
            // Three entries, two sharing a street, are expected to list as two rows.
            addEntry(address(3, "9 Elm St"))
        }
        tap(hub.window.decorView, "Manage addresses")
        val screen = opened<ManageAddressesActivity>(hub)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        await { list.adapter?.itemCount?.takeIf { it == 2 } }
        laidOut(screen)
        // The street added twice is listed first.
        assertEquals("9 Elm St", list.getChildAt(0).findViewById<TextView>(R.id.itemSubtitleText).text.toString())

        // Tapping the icon removes that row. Layout runs again after each removal because the rows
        // are rebound.
        list.getChildAt(0).findViewById<View>(R.id.itemIconImage).performClick()
        await { list.adapter?.itemCount?.takeIf { it == 1 } }
        laidOut(screen)
        list.getChildAt(0).findViewById<View>(R.id.itemIconImage).performClick()
        await { list.adapter?.itemCount?.takeIf { it == 0 } }
        // Once the last row is gone, the empty state shows.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.emptyState).visibility)
        // Removed addresses, and the duplicate dropped from the list, are gone from the saved ones.
        assertEquals(0, DrabeLioApplication.instance._deliveryAddressRepository.entries.size)

        // With nothing saved, the empty state's action opens the dashboard's delivery search.
        tap(laidOut(screen), "Add an address")
        // The empty state's action leads back to the dashboard.
        assertEquals(DashboardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** A device has an ANDROID_ID; Robolectric's settings hold none and are reset for each test. */
    @Before
    fun deviceId() {
        // Runs before each test, after the constructor has started the server. It fills the device
        // id that Robolectric resets per test, and reports location services as on.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f60")
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setLocationEnabled(true)
    }
}
