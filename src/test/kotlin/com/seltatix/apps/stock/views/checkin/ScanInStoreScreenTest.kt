/*
 * Opens the dashboard for a member signed in by MemberSignIn, goes to the rewards tab and taps its
 * scan-in-store icon. It then reads the check-in screen through resource ids. The QR image is
 * decoded with ZXing and must hold the member's phone number, and the count of listed offers must
 * match the quantity text. The primary button must then navigate to the rewards store with
 * SCAN_IN_STORE as its flowSource argument. Each step waits with MemberSignIn.await, because
 * screens and images appear asynchronously.
 */
package com.seltatix.apps.stock.views.checkin

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import org.robolectric.Robolectric
import app.loyalty.MemberSignIn
import app.resources2.ResourceIds
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.rewards.RewardFlowSource
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// Scan in store (job 44), from the rewards page's scan-in-store button after phone sign-in: the
// signed-in member's code carries their number, the offer sheet lists their offers, and its button
// opens the rewards store for the scan-in-store flow.
@RunWith(RobolectricTestRunner::class)
class ScanInStoreScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Copies the bitmap's pixels into an ARGB array for ZXing, binarizes them and reads a single
     * QR code. The PURE_BARCODE hint tells the reader that the image holds only the code,
     * unrotated.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    @Test
    fun memberCodeAndOfferSheetLeadToTheRewardsStore() {
        // signIn returns the intent that the dashboard is built with.
        val screen = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn()).setup().get()
        // The primary navigation fragment is the NavHostFragment, and its controller tells which
        // page is current.
        val host = screen.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val nav = host.navController
        screen.findViewById<View>(R.id.nav_rewards_home).performClick()
        MemberSignIn.await { nav.currentDestination?.takeIf { it.id == R.id.nav_rewards_home } }
        // the page's scan-in-store icon (MenuScreenBinding.scanInStoreButton)
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(ResourceIds.iconRight).performClick()
        val code = MemberSignIn.await { screen.findViewById<ImageView>(ResourceIds.checkoutIconImage) }
        assertEquals(R.id.nav_check_in, nav.currentDestination!!.id)
        // Waits until the image view holds a BitmapDrawable, whose bitmap is then decoded.
        val bitmap = MemberSignIn.await { (code.drawable as? BitmapDrawable)?.bitmap }
        assertEquals(MemberSignIn.PHONE, decode(bitmap))

        val sheet = screen.findViewById<RecyclerView>(ResourceIds.checkoutItemsRecycler)
        val listed = MemberSignIn.await { sheet.adapter?.itemCount?.takeIf { it > 0 } }
        // The quantity text shows the number of offers listed in the sheet.
        assertEquals(listed.toString(), screen.findViewById<TextView>(ResourceIds.checkoutQuantityText).text.toString())

        screen.findViewById<TextView>(ResourceIds.checkoutPrimaryButton).performClick()
        MemberSignIn.await { nav.currentDestination?.takeIf { it.id == R.id.nav_rewards_store } }
        // The rewards store learns where the flow began through its flowSource argument.
        assertEquals(RewardFlowSource.SCAN_IN_STORE, nav.currentBackStackEntry!!.arguments!!.getSerializable("flowSource"))
    }

    companion object {
        /** A device has an ANDROID_ID before the app starts; Robolectric's settings hold none. */
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
