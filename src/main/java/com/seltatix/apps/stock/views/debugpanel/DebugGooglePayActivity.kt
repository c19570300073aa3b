/*
 * Debug screen that checks whether Google Pay is ready, requests a payment for a fixed amount and
 * shows the returned token. When the screen is set up it creates the payments client and starts an
 * asynchronous readiness check, which reveals the pay button only on a true result. A button tap
 * disables further clicks and hands the request to AutoResolveHelper. The outcome comes back
 * through onActivityResult under the matching request code, which re-enables the button. Tapping
 * the subtitle copies its text, the token after a successful payment, to the clipboard.
 */
package com.seltatix.apps.stock.views.debugpanel

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import app.ui.binding2.TitleButtonBinding
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import payments.GooglePayHelper
import app.attrs.ToolbarActivity

class DebugGooglePayActivity : ToolbarActivity() {

    /**
     * Links the AutoResolveHelper launch to onActivityResult; results under any other code are
     * left alone.
     */
    private val requestCode = 991
    /**
     * Given in whole units and converted to minor units before the request is built.
     */
    private val amount = 5.0
    private lateinit var paymentsClient: PaymentsClient
    private lateinit var binding: TitleButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        // The client must exist before checkReadyToPay and requestPayment use it, so it is created
        // first.
        paymentsClient = GooglePayHelper.createPaymentsClient(this)
        checkReadyToPay()

        binding.actionButton.setOnClickListener { requestPayment() }

        binding.subtitleText.setOnClickListener {
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Payment Token", binding.subtitleText.text)
            cm.setPrimaryClip(clip)
            Toast.makeText(this, "Token copied to clipboard", Toast.LENGTH_SHORT).show()
        }
    }

    private fun checkReadyToPay() {
        // If either the helper or fromJson returns null, the check is skipped and the button keeps
        // its layout visibility.
        val json = GooglePayHelper.isReadyToPayRequest() ?: return
        val req = IsReadyToPayRequest.fromJson(json.toString()) ?: return
        val task = paymentsClient.isReadyToPay(req)
        task.addOnCompleteListener { t ->
            try {
                // getResult rethrows a failed task as ApiException, and a null result does
                // nothing.
                t.getResult(ApiException::class.java)?.let { setPayAvailable(it) }
            } catch (exception: ApiException) {
                Logger.warn("isReadyToPay failed", exception)
            }
        }
    }

    private fun requestPayment() {
        // Blocks repeat taps while a request is pending. It is restored on the early-failure path
        // below or in onActivityResult.
        binding.actionButton.isClickable = false

        // The amount is multiplied by the per-unit factor and rounded to a long. For example, a
        // factor of 100 turns 5.0 into 500.
        val paymentRequestJson =
            GooglePayHelper.getPaymentDataRequest(Math.round(amount * GooglePayHelper.centsPerUnit().toLong()))

        if (paymentRequestJson == null) {
            Logger.error("RequestPayment: %s", "Can't fetch payment data request")
            binding.actionButton.isClickable = true
            return
        }

        // The !! throws if fromJson returns null for this JSON.
        val request = PaymentDataRequest.fromJson(paymentRequestJson.toString())!!
        val task = paymentsClient.loadPaymentData(request)
        // Shows the Google Pay sheet and delivers its outcome to onActivityResult with
        // requestCode.
        AutoResolveHelper.resolveTask(task, this, requestCode)
    }

    private fun setPayAvailable(available: Boolean) {
        if (available)
            binding.actionButton.visibility = View.VISIBLE
        else
            Toast.makeText(
                this,
                "Unfortunately, Google Pay is not available on this device",
                Toast.LENGTH_LONG
            ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The button is re-enabled for every result code under this request, including
        // cancellation.
        if (requestCode == this.requestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> data?.let {
                    // A null intent or null PaymentData is ignored silently.
                    PaymentData.getFromIntent(it)?.let(::handlePaymentData)
                }
                AutoResolveHelper.RESULT_ERROR -> AutoResolveHelper.getStatusFromIntent(data)
                    ?.let {
                        logPaymentError(it.statusCode)
                    }
            }
            binding.actionButton.isClickable = true
        }
    }

    private fun logPaymentError(errorCode: Int) {
        Logger.warn("loadPaymentData failed", String.format("Error code: %d", errorCode))
    }

    private fun handlePaymentData(paymentData: PaymentData) {
        // The billing name is read before the token, so a missing key on either path throws
        // JSONException. The token is then never shown.
        val paymentInfo = paymentData.toJson() ?: return
        try {
            val paymentMethodData =
                JSONObject(paymentInfo).getJSONObject("paymentMethodData")
            with(paymentMethodData.getJSONObject("info")) {
                Logger.debug("BillingName", getJSONObject("billingAddress").getString("name"))
            }
            val token = paymentMethodData
                .getJSONObject("tokenizationData")
                .getString("token")

            binding.subtitleText.text = token

        } catch (exception: JSONException) {
            Logger.error("handlePaymentSuccess", "Error: $exception")
        }

    }
}
