/*
 * Seeds the "UserDefaults" preferences, opens the debug panel, and walks it in order. It checks
 * the permission list, then the shared-preferences screen started from the panel's intent and a
 * boolean row toggled there. Finally it presses Clear all data and checks the toast and the empty
 * store. Three recursive helpers search the view tree depth-first: texts gathers texts and hints,
 * click taps the first TextView with exactly the given text, and firstOf returns the first view of
 * a type.
 */
package debugpanel

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.seltatix.apps.stock.views.debugpanel.DebugPanelActivity
import com.seltatix.apps.stock.views.debugpanel.sharedprefs.SharedPrefsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The debug panel, opened directly as on a debug build: it lists the app's permissions, its
 * shared-prefs button opens the list of stored preferences (a boolean row saves its toggle), and
 * "Clear all data" empties the preferences.
 */
@RunWith(RobolectricTestRunner::class)
class DebugPanelTest {

    @Test
    fun panelListsPermissionsOpensPrefsAndClearsData() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("UserDefaults", Context.MODE_PRIVATE)
        // commit writes at once, so both values are stored before the panel and the list read
        // them.
        prefs.edit().putBoolean("pushEnabled", false).putString("lastStore", "Main St").commit()

        val panel = Robolectric.buildActivity(DebugPanelActivity::class.java).setup().get()
        val panelView = panel.window.decorView
        // A row need only contain the permission name, not equal it.
        assertTrue(texts(panelView).any { it.contains("android.permission.INTERNET") })

        click(panelView, "Shared preferences")
        // The click only queues the start; the preferences screen is built from that intent by
        // hand.
        val opened = shadowOf(panel).nextStartedActivity
        assertEquals(SharedPrefsActivity::class.java.name, opened.component!!.className)
        val list = Robolectric.buildActivity(SharedPrefsActivity::class.java, opened).setup().get()
        // Lets rows posted to the main looper be added before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val listView = list.window.decorView
        assertEquals("Shared Preferences", list.title)
        assertTrue(texts(listView).containsAll(listOf("pushEnabled", "lastStore", "Main St")))
        // pushEnabled is the only boolean seeded, so the first CheckBox is its row, and the click
        // turns it from false to true.
        firstOf(listView, CheckBox::class.java)!!.performClick()
        assertTrue(prefs.getBoolean("pushEnabled", false))

        // The panel's views are still attached, so the button is clicked on the panel after the
        // list screen was built.
        click(panelView, "Clear all data")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("All data cleared", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.all.isEmpty())
    }

    /**
     * A TextView gives its text followed by its hint when it has one; other views that are not
     * groups give nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()) + (view.hint?.toString()?.let { listOf(it) } ?: emptyList())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(view: View, text: String): Boolean = when {
        // performClick's own result is dropped, so true means the text was found, which stops any
        // at the first match.
        view is TextView && view.text.toString() == text -> view.performClick().let { true }
        view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }

    private fun <T : View> firstOf(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        // Returns the first match depth-first, or null when the tree holds none.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstOf(view.getChildAt(it), type) }
        else -> null
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() {
            // Sets a fixed ANDROID_ID once before the class runs, so the app reads the same device
            // id throughout.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f60")
        }
    }
}
