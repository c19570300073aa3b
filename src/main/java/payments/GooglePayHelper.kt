package payments

import android.app.Activity
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.seltatix.apps.stock.utils.ProductConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal

/**
 * Builds the Google Pay API (version 2.0) requests for card payments, tokenized through the
 * payment gateway in ProductConstants.gatewayDefaults.
 */
object GooglePayHelper {
    private const val CENTS_PER_UNIT = 100

    private val allowedCardNetworks = listOf("AMEX", "DISCOVER", "MASTERCARD", "VISA")
    private val allowedAuthMethods = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")

    private fun baseRequest() = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)

    // The billing address (full format) comes back in paymentMethodData.info.billingAddress.
    private fun baseCardPaymentMethod() = JSONObject()
        .put("type", "CARD")
        .put(
            "parameters", JSONObject()
                .put("allowedAuthMethods", JSONArray(allowedAuthMethods))
                .put("allowedCardNetworks", JSONArray(allowedCardNetworks))
                .put("billingAddressRequired", true)
                .put("billingAddressParameters", JSONObject().put("format", "FULL"))
        )

    private fun cardPaymentMethod() = baseCardPaymentMethod()
        .put(
            "tokenizationSpecification", JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject(ProductConstants.instance.gatewayDefaults))
        )

    @JvmStatic
    fun createPaymentsClient(activity: Activity): PaymentsClient =
        Wallet.getPaymentsClient(
            activity,
            Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_TEST).build()
        )

    /** Null when the request cannot be built. */
    @JvmStatic
    fun isReadyToPayRequest(): JSONObject? = try {
        baseRequest().put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
    } catch (e: JSONException) {
        null
    }

    /**
     * A final price in US dollars, given in cents: 500 gives "5.00". Null when the request cannot
     * be built.
     */
    @JvmStatic
    fun getPaymentDataRequest(priceCents: Long): JSONObject? = try {
        baseRequest()
            .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod()))
            .put(
                "transactionInfo", JSONObject()
                    .put("totalPrice", BigDecimal(priceCents).movePointLeft(2).toPlainString())
                    .put("totalPriceStatus", "FINAL")
                    .put("countryCode", "US")
                    .put("currencyCode", "USD")
            )
    } catch (e: JSONException) {
        null
    }

    /** Cents in one dollar. */
    @JvmStatic
    fun centsPerUnit(): Int = CENTS_PER_UNIT
}
