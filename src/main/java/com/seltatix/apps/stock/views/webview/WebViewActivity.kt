/*
 * Shows one web page whose URL and screen title come from the KEY_URL and KEY_TITLE intent extras.
 * setUpWebView configures the settings and installs a client that hides the progress view when a
 * page finishes and shows an error dialog on main-frame failures. It then loads the URL.
 */
package com.seltatix.apps.stock.views.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import base.BaseActivity
import databinding.ActivityWebViewBinding
import util.DialogUtils

open class WebViewActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setUpWebView reads it; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWebViewBinding


    private fun getTitleExtra(): String? {
        return intent.getStringExtra(KEY_TITLE)
    }

    private fun getUrlExtra(): String? {
        return intent.getStringExtra(KEY_URL)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        setScreenTitle(getTitleExtra())

        val webSettings = binding.webView.settings
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.javaScriptEnabled = true
        // Together with useWideViewPort, overview mode zooms out so the page's full width fits the
        // screen on first load.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        binding.webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.progressView.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // This overload fires for failed subresources as well as the main page; only a
                // main-frame failure shows the dialog.
                if (request.isForMainFrame) {
                    showErrorDialog("Unable to load ${getTitleExtra()}")
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return shouldOverrideUrl(view, request)
            }

            // Returning false lets the WebView handle every key event.
            override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
                return false
            }
        }
        // The non-null assertion throws a NullPointerException from onCreate when the intent
        // carries no KEY_URL extra.
        binding.webView.loadUrl(getUrlExtra()!!)
    }

    private fun showErrorDialog(message: String) {
        DialogUtils.showAlert(this, message, "Error")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setUpWebView, which reads the web view and progress view
        // from it.
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpWebView()
    }

    /**
     * Hook for subclasses: returning true stops the WebView from loading the request, while the
     * default false lets it navigate in place.
     */
    open fun shouldOverrideUrl(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

    companion object {
        const val KEY_TITLE = "key_title"
        const val KEY_URL = "key_url"
    }
}
