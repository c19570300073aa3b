package api

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seltatix.olosdk.Exception.OloException
import com.seltatix.olosdk.Services.ApiClient
import network.ResponseHandler
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * HTTP transport of the Olo services: fills the endpoint pattern with the call arguments, sends the
 * JSON body to baseUrl + path and hands back the JSON reply. A reply outside 2xx becomes an
 * OloException with the reply's "message" and "num" (the HTTP status when absent); as the core client
 * (app.ordering.ApiClient) does, a "num" of 100 or 101 (an invalid or expired auth token) is first
 * broadcast as "AuthFailure".
 */
abstract class OloApiClient : ResponseHandler {
    protected var baseUrl: String = ""
    private var appContext: Context? = null
    private var debug = false
    private var client: OkHttpClient = OkHttpClient()
    private var retryInterceptor: Interceptor? = null

    /**
     * Sets the host and registers this client as the handler of the Olo services.
     */
    open fun initialize(context: Context, baseUrl: String, debug: Boolean) {
        this.baseUrl = baseUrl
        this.debug = debug
        appContext = context.applicationContext
        ApiClient.setHandler(this)
    }

    /**
     * The retry interceptor is used only for the endpoints named by getRetryEndpoints.
     */
    fun configure(client: OkHttpClient, retryInterceptor: Interceptor?) {
        this.client = client
        this.retryInterceptor = retryInterceptor
    }

    open fun buildUrl(endpoint: ServiceEndpoint, endpointFormatted: String, vararg args: Any?): String =
        baseUrl + endpointFormatted

    open fun getRetryEndpoints(): ArrayList<String> = arrayListOf()

    override fun execute(method: String, ep: Endpoints.Endpoint, body: String?, vararg args: Any?): JSONObject {
        val url = buildUrl(ep, String.format(ep.value, *args), *args)
        val requestBody = if (method == "GET" || (method == "DELETE" && body == null)) null
            else (body ?: "").toRequestBody(jsonMediaType)
        val request = Request.Builder().url(url).method(method, requestBody).build()
        val retry = retryInterceptor
        val callClient = if (retry != null && ep.name in getRetryEndpoints())
            client.newBuilder().addInterceptor(retry).build() else client

        callClient.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (debug) Timber.tag("OloApiClient").d("%s %s -> %d %s", method, url, response.code, text)
            val json = if (text.isBlank()) JSONObject() else try {
                JSONObject(text)
            } catch (e: JSONException) {
                if (response.isSuccessful) throw e else JSONObject()
            }
            if (!response.isSuccessful) {
                val num = json.optInt("num", response.code)
                val context = appContext
                if ((num == 100 || num == 101) && context != null) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("AuthFailure"))
                }
                throw OloException(json.optString("message", response.message), num)
            }
            return json
        }
    }

    companion object {
        private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    }
}
