/*
 * Points ApiClient at a MockWebServer that answers three posts in queue order: a success, a plain
 * error and an expired-session error. A LocalBroadcastManager receiver counts the AuthFailure
 * broadcasts, and the count is checked only after the main looper is idled.
 */
package app.ordering

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.DrabeLioCoreSDK.Utils.FuelPump
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The core JSON client: replies are checked by parseResponse; an expired session (num 100/101)
// is broadcast as "AuthFailure" before the error is thrown.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiClientTest {
    @Test
    fun errorRepliesMapToExceptionsAndExpiredSessionIsBroadcast() {
        val context = RuntimeEnvironment.getApplication()
        val server = MockWebServer()
        server.start()
        val authFailures = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                authFailures += intent
            }
        }, IntentFilter("AuthFailure"))
        // Initialised with the mock server's /core URL, so every request path starts with /core.
        ApiClient.init(context, server.url("/core").toString(), false)

        server.enqueue(MockResponse().setBody("""{"products":[]}"""))
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"message":"Store closed","num":210}"""))
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"Token expired","num":101}"""))

        // The trailing 42 is appended to the endpoint path, giving /core/v4/baskets/crosssell/42.
        val ok = ApiClient.getInstance().post(FuelPump.ApiEndpoints.baskets_crosssell_v4, "{}", "42")
        assertEquals(0, ok.getJSONArray("products").length())
        assertEquals("/core/v4/baskets/crosssell/42", server.takeRequest().path)

        assertEquals("Store closed", failure { ApiClient.getInstance().post(FuelPump.ApiEndpoints.baskets_crosssell_v4, "{}", "42") })
        // LocalBroadcastManager delivers through the main looper, so the count is only meaningful
        // after idling it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, authFailures.size)
        // The 401 with num 101 comes back with the message Invalid Auth Token rather than the
        // server's text, and it is broadcast once.
        assertEquals("Invalid Auth Token", failure { ApiClient.getInstance().post(FuelPump.ApiEndpoints.baskets_crosssell_v4, "{}", "42") })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, authFailures.size)
        server.shutdown()
    }

    /**
     * Returns the DrabeLioException's message. If call throws nothing, fail raises an
     * AssertionError, so the final return null only satisfies the compiler.
     */
    private fun failure(call: () -> Unit): String? {
        try {
            call()
        } catch (e: DrabeLioException) {
            return e.message
        }
        fail("DrabeLioException expected")
        return null
    }
}
