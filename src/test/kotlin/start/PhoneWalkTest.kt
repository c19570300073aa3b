package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.DrawerItem
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/**
 * The app on a phone of 360 by 740 dp, walked from the launcher by touches sent where each control
 * is drawn: onboarding's Continue and Skip, the dashboard's menu and its Log in item, the home's
 * sign-in icon and order tile, the bottom bar's pages, and the store filter sheet's Car Wash and
 * Apply. A control that is 0 px, off the screen, or covered so that the touch lands elsewhere fails.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun eachWayInTakesOneTouchOnAPhone() {
        StubServer.start(StubServer.configuredPort())
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        fun onboarding(): Activity {
            @Suppress("UNCHECKED_CAST")
            val resolver = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<out Activity>, launch).create().get()
            idle()
            return Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(resolver).nextStartedActivity).setup().get()
        }
        val first = onboarding()
        touch(first, text(first, "Continue"))
        assertTrue("Share my location" in DashboardPages.texts(first.window.decorView))
        val again = onboarding()
        touch(again, text(again, "Skip"))
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        idle()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        // A page may go on at once (the order page sends a guest with no store to the store search).
        val shown = mutableListOf<Int>()
        nav.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        fun opens(page: Int, touched: View) {
            shown.clear()
            touch(dashboard, touched)
            settle(dashboard.window.decorView)
            assertTrue("${touched.resources.getResourceEntryName(page)} not opened", page in shown)
        }

        val drawer = dashboard.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout
        touch(dashboard, dashboard.findViewById(R.id.toolbarIcon))
        settle(dashboard.window.decorView)
        assertTrue(drawer.isDrawerOpen(drawer.getChildAt(1)))
        touch(dashboard, dashboard.window.decorView.findViewWithTag(DrawerItem.LogIn))
        assertEquals(OTPEntryActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        settle(dashboard.window.decorView)
        touch(dashboard, dashboard.findViewById(R.id.cardHeaderIconImage))
        assertEquals(OTPEntryActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)

        opens(R.id.nav_order_home, text(dashboard, "Start an order"))
        for (page in listOf(R.id.nav_rewards_home, R.id.fuel_navigation, R.id.nav_wash_home)) {
            opens(if (page == R.id.fuel_navigation) R.id.nav_fuel_guest else page, dashboard.findViewById(page))
        }
        // The order tab comes back to the store search it was left on.
        opens(R.id.nav_order_store, dashboard.findViewById(R.id.nav_order_home))
        touch(dashboard, text(dashboard, "Filter stores"))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        settle(sheet)
        touch(sheet, text(sheet, "Car Wash"))
        touch(sheet, text(sheet, "Apply filters"))
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lets the app's background work and animations run their course, drawing the screen's frames
     * as a device does (the drawer slides in the frames it draws).
     */
    private fun settle(window: View) {
        val frame = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            window.draw(frame)
            Thread.sleep(10)
        }
    }

    private fun text(activity: Activity, words: String) = text(activity.window.decorView, words)

    private fun text(root: View, words: String): View =
        DashboardPages.await { find(root) { it is TextView && it.isShown && it.text.toString() == words } }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun touch(activity: Activity, target: View) = touch(activity.window.decorView, target)

    /** A finger's tap at the middle of [target], sent to its window as the device sends it. */
    private fun touch(window: View, target: View) {
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val name = (target as? TextView)?.text ?: target.resources.getResourceEntryName(target.id)
        assertTrue("$name is 0 px", target.width > 0 && target.height > 0)
        assertTrue("$name is off the screen", at[0] >= 0 && at[1] >= 0 &&
            at[0] + target.width <= window.width && at[1] + target.height <= window.height)
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, x, y, 0).also { window.dispatchTouchEvent(it) }.recycle()
        }
        idle()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
