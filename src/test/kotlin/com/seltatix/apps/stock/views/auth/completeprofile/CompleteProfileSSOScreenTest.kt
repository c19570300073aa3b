/*
 * Signs in a member with MemberSignIn, opens the SSO complete-profile activity directly and drives
 * its form through StoreSelectionFormBinding. A first submit without the marketing opt-in must
 * show the marketing label and leave the server record untouched. The favourite store comes from a
 * separately built picker, whose result is handed back by hand. The second submit must write to
 * both the stub server and the local user session, and then offer the dashboard.
 */
package com.seltatix.apps.stock.views.auth.completeprofile

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.loyalty.MemberSignIn
import app.loyalty.tapRowWith
import app.session.UserSession
import app.ui.binding2.StoreSelectionFormBinding
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stores.FavoriteStorePickTest
import stores.MapsStandIn
import stubserver.StubServer

// Complete profile after a social sign-in (job 9): nothing in this version opens the screen, so the
// signed-in member starts it; without the marketing opt-in the warning shows and nothing is sent; then
// the number and a picked store are saved to the stub server and the local user.
@RunWith(RobolectricTestRunner::class)
class CompleteProfileSSOScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
        // Turns location on in the shadow LocationManager, so the parts of the store picker that
        // check for it find it enabled.
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setLocationEnabled(true)
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aMemberSavesPhoneOptInAndFavoriteStore() {
        MemberSignIn.signIn()
        val screen = Robolectric.buildActivity(CompleteProfileSSOActivity::class.java).setup().get()
        // Binds to the first child of the content view, which is the root of the layout the
        // activity set.
        val form = StoreSelectionFormBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.nameInput.setText("2175550177")
        form.primaryButton.performClick()
        assertEquals(View.VISIBLE, form.marketingLabel.visibility)
        // The member's record still holds its original number, so the refused submit sent nothing.
        assertEquals("+12175550142", StubServer.userOf(MemberSignIn.PHONE)!!["phone"])

        form.storePicker.tapRowWith("Choose your favourite store")
        val pick = shadowOf(screen).nextStartedActivityForResult
        MapsStandIn.install()
        val picker = Robolectric.buildActivity(SelectFavoriteStoreActivity::class.java, pick.intent).setup().get()
        picker.findViewById<View>(R.id.mapToggle).performClick()
        FavoriteStorePickTest.searchPlace(picker, FavoriteStorePickTest.springfield)
        FavoriteStorePickTest.storeCard(picker.window.decorView, "Lakeside").findViewById<View>(R.id.actionButton).performClick()
        // Robolectric does not pass results between activities built on their own, so the picker's
        // result intent is delivered to the screen here.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        form.marketingCheckBox.performClick()
        form.primaryButton.performClick()

        // A dialog tagged ToolkitDialog marks a finished save, and DashboardPages.await polls
        // until it appears.
        val done = DashboardPages.await { screen.supportFragmentManager.findFragmentByTag("ToolkitDialog") as? DialogFragment }
        // The record is now found under the new number, with the picked store's id stored as the
        // text 1002.
        assertEquals("1002", StubServer.userOf("+12175550177")!!["favourite_location_ids"])
        val user = DrabeLioApplication.instance._userRepository.getCurrentUser() as UserSession
        assertEquals("+12175550177", user.contactNumber)
        assertEquals(form.storePicker.store!!.getStoreNumber(), user.profileExtra!!.favoriteStoreNumber)
        DashboardPages.tap(done.requireDialog().window!!.decorView, "Continue")
        assertEquals(DashboardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
