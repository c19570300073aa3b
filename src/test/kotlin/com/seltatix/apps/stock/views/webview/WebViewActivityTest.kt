/*
 * Starts the web view screen with a title and a URL in its extras, then checks the activity title
 * and the last URL the WebView was asked to load. It also checks that the progress view is GONE
 * once the page is reported finished. The Config swaps in the plain Application, so the app's own
 * Application class is not created here.
 */
package com.seltatix.apps.stock.views.webview

import android.content.Intent
import android.view.View
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.seltatix.apps.stock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The web view screen opens the page it is given under the given title and hides its progress
// once the page has finished.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewActivityTest {
    @Test
    fun opensTheGivenPageUnderItsTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.KEY_TITLE, "Terms")
            .putExtra(WebViewActivity.KEY_URL, "http://127.0.0.1:1/terms")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)

        assertEquals("Terms", activity.title)
        assertEquals("http://127.0.0.1:1/terms", shadowOf(webView).lastLoadedUrl)
        // The shadow never loads a page, so the finish callback is invoked by hand on the client
        // the activity installed; that call is what hides the progress view.
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://127.0.0.1:1/terms")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.web_view_progress).visibility)
    }
}
