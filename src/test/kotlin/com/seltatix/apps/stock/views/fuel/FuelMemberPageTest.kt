package com.seltatix.apps.stock.views.fuel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.Looper
import android.provider.Settings
import app.loyalty.MemberSignIn
import app.loyalty.MemberSignIn.await
import app.loyalty.findText
import com.seltatix.apps.stock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubserver.StubServer

// Jobs 36 and 40 on a signed-in member's fuel page, reached by signing in and tapping the dashboard's
// fuel tab, through the app's Application, DI component and graph, against the stub server: the page
// stays for a member (a guest goes to the guest page), asks for location (a refusal after the user's
// own tap opens the system settings), and its discount card's button opens the fuel rewards programme.
@RunWith(RobolectricTestRunner::class)
class FuelMemberPageTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun memberFuelPageShowsTheDiscountAndOpensTheProgramme() {
        // the device creates the manifest's providers (the programme's pages load through Picasso)
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        val (dashboard, nav) = fuelTab(MemberSignIn.signIn())
        val root = dashboard.window.decorView
        await { root.findText("Enable Location") }
        val card = dashboard.findViewById<ViewFuelMemberDiscountCard>(R.id.fuelDiscountCardId)
        // the seed's member holds a discount-5 offer: the card shows the member discount
        await { card.binding.valueText.takeIf { it.isShown && it.text.toString() == "Save \$0.05/gal on fuel at the pump." } }
        // a member with no fuel pump in progress and no location permission is asked for it
        val asked = await { shadowOf(dashboard).lastRequestedPermission }
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertEquals(R.id.nav_fuel_home, nav.currentDestination!!.id)
        // refusing the page's own request stays on the page; refusing after a tap on "Enable
        // Location" opens the app's system settings, where location can still be allowed
        deny(dashboard, asked.requestCode)
        assertNull(shadowOf(dashboard).nextStartedActivity)
        root.findText("Enable Location")!!.performClick()
        deny(dashboard, shadowOf(dashboard).lastRequestedPermission.requestCode)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(dashboard).nextStartedActivity.action)

        card.binding.actionButton.takeIf { it.isShown && it.text.toString() == "Fuel Rewards" }!!.performClick()
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_fuel_program } }
    }

    /** The user refuses in the system's permission dialog, which hands its answer back to the page. */
    private fun deny(dashboard: Activity, requestCode: Int) {
        // the dialog is an activity the request started
        while (shadowOf(dashboard).nextStartedActivity != null) Unit
        val asked = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, dashboard, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, requestCode), ClassParameter.from(Intent::class.java, answer))
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
