/*
 * Walks the phone sign-in path from the app's launch intent through every screen. Each activity is
 * built from the intent the previous one started, since Robolectric runs no navigation by itself.
 * A code is requested for a number with no account, read back from StubServer and entered, and the
 * app then opens sign-up with that number. There a store is picked in a separately built picker, a
 * birthday is set in the date dialog, tobacco offers are opted into and the confirming dialog is
 * accepted. After that, the current user must hold the entered name, the opt-in and the store.
 */
package com.seltatix.apps.stock.views.auth.login

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import app.dashboard.DrawerItem
import app.databinding2.FrameButtonsBinding
import app.dialog.ToolkitDialog
import app.loyalty.tapRowWith
import app.session.UserSession
import app.ui.binding2.AuthFormBinding
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity
import android.widget.Button
import android.widget.EditText
import com.seltatix.apps.stock.views.auth.signup.SignUpActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stores.FavoriteStorePickTest
import stores.MapsStandIn
import stubserver.StubServer

// Phone sign-in on the app's screens, through the real Application and DI component: the number
// entered asks the stand-in for a code, the code sent to that number is entered, and a number with
// no account goes on to sign-up with the number filled in, and signs up there.
@RunWith(RobolectricTestRunner::class)
class PhoneSignInScreensTest {
    init {
        StubServer.start(StubServer.configuredPort())
        // Turns location on in the shadow LocationManager so the store picker finds it enabled.
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setLocationEnabled(true)
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Waits up to 10 seconds, idling the main looper between reads so queued work and started
     * activities show up. Returns the first non-null value, or throws an AssertionError at the
     * limit.
     */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing happened")
    }

    @Test
    fun codeForANewNumberLeadsToSignUpWithAFavoriteStore() {
        // Launcher -> onboarding skipped -> dashboard -> the drawer's Log In item.
        val application = RuntimeEnvironment.getApplication()
        // Robolectric starts no content providers by itself. Picasso gets its context from this
        // provider, so it is set up before any screen loads images.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        // The launcher activity is only created, not set up. All that matters here is the next
        // activity it starts, which await picks up.
        val resolver = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).create().get()
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, await { shadowOf(resolver).nextStartedActivity }).setup().get()
        // Skipping onboarding makes it start the dashboard, whose intent is awaited next.
        DashboardPages.tap(onboarding.window.decorView, "Skip")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, await { shadowOf(onboarding).nextStartedActivity }).setup().get()
        // The drawer's Log In row is found by its tag rather than by its text.
        dashboard.window.decorView.findViewWithTag<View>(DrawerItem.LogIn).performClick()
        val entry = Robolectric.buildActivity(OTPEntryActivity::class.java, await { shadowOf(dashboard).nextStartedActivity }).setup().get()
        // The number is typed without its country code. The server keeps it in +1 form, which is
        // how the code is looked up below.
        entry.findViewById<EditText>(app.resources2.ResourceIds.phoneNumberEditText).setText("3125550199")
        entry.findViewById<Button>(app.resources2.ResourceIds.otpSubmitButton).performClick()
        val challengeIntent = await { shadowOf(entry).nextStartedActivity }
        // Submitting the number opens the challenge screen, where the code is entered.
        assertEquals(OTPChallengeActivity::class.java.name, challengeIntent.component!!.className)

        val challenge = Robolectric.buildActivity(OTPChallengeActivity::class.java, challengeIntent).setup().get()
        val code = StubServer.lastCodeSentTo("+13125550199")
        challenge.findViewById<EditText>(app.resources2.ResourceIds.otpEditText).setText(code)
        challenge.findViewById<Button>(app.resources2.ResourceIds.otpVerifyButton).performClick()
        val next = await { shadowOf(challenge).nextStartedActivity }
        assertEquals(SignUpActivity::class.java.name, next.component!!.className)
        // The phone extra may carry formatting, so only its digits are compared.
        assertEquals("3125550199", next.getStringExtra("phone")!!.filter { it.isDigit() })

        // Sign-up (job 7): the favourite store comes from the store picker, the birthday from the
        // date picker; submitting creates the account with that store.
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, next).setup().get()
        val form = AuthFormBinding.bind(signUp.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.storeSelection.tapRowWith("Choose your favourite store")
        val pick = shadowOf(signUp).nextStartedActivityForResult
        MapsStandIn.install()
        val picker = Robolectric.buildActivity(SelectFavoriteStoreActivity::class.java, pick.intent).setup().get()
        picker.findViewById<View>(com.seltatix.apps.stock.R.id.mapToggle).performClick()
        FavoriteStorePickTest.searchPlace(picker, FavoriteStorePickTest.springfield)
        FavoriteStorePickTest.storeCard(picker.window.decorView, "Lakeside").findViewById<View>(com.seltatix.apps.stock.R.id.actionButton).performClick()
        // Passes the picker's result back by hand, because Robolectric does not route results
        // between activities built on their own.
        shadowOf(signUp).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // Lets the store selection take in the result before its store is read.
        FavoriteStorePickTest.idle()
        assertEquals("Lakeside", form.storeSelection.store!!.name)

        form.firstNameInput.setText("Lee")
        form.lastNameInput.setText("Park")
        form.emailInput.setText("lee.park@example.com")
        form.birthday.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // the picker's buttons read their own words
        assertEquals("Done", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        // Searches the dialog's views depth-first and returns the first DatePicker it finds.
        fun pickerIn(view: View): DatePicker? = view as? DatePicker
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { pickerIn(group.getChildAt(it)) } }
        // DatePicker months start at 0, so month 4 is May.
        pickerIn(dialog.window!!.decorView)!!.updateDate(1990, 4, 12)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        FavoriteStorePickTest.idle()
        // The tobacco opt-in section is shown once a birthday has been set.
        assertEquals(View.VISIBLE, form.tobaccoOptIn.tobaccoOptInLayout.visibility)
        form.rememberCheckBox.performClick()
        // opted in to tobacco offers: the dialog's confirming button creates the account
        form.tobaccoOptIn.tobaccoOptInCheckBox.performClick()
        form.submitButton.performClick()
        // The confirm dialog is a ToolkitDialog fragment, and await waits until it has a view to
        // bind.
        val ask = FrameButtonsBinding.bind(await { signUp.supportFragmentManager.fragments.filterIsInstance<ToolkitDialog>().firstOrNull()?.view })
        assertEquals("I confirm", ask.leftButton.text.toString())
        assertEquals("Cancel", ask.rightButton.text.toString())
        ask.leftButton.performClick()
        // The cast gives null until a user is stored, so await keeps polling until sign-up
        // finishes.
        val user = await { DrabeLioApplication.instance._userRepository.getCurrentUser() as UserSession? }
        assertEquals("Lee", user.firstName)
        assertEquals(true, user.profileExtra!!.tobaccoOptIn)
        // The new account's favourite store is the one picked, compared by store number.
        assertEquals(form.storeSelection.store!!.getStoreNumber(), user.profileExtra!!.favoriteStoreNumber)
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
