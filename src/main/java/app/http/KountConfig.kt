/*
 * Holds the engine settings handed to KountHttpEngine: an optional OkHttpClient, a WebSocket
 * factory, a builder setup block and a retry count. Only code inside this class can assign them.
 */
package app.http

import app.httpclient.EngineConfig
import okhttp3.OkHttpClient
import okhttp3.WebSocket

class KountConfig : EngineConfig() {
    var clientConfig: OkHttpClient? = null
        private set

    var requestBuilder: WebSocket.Factory? = null
        private set

    // Default setup applied to the client builder.
    var configureBlock: (OkHttpClient.Builder.() -> Unit) = {
        followRedirects(false)
        followSslRedirects(false)
        retryOnConnectionFailure(true)
    }
        private set

    var maxRetries: Int = 10
        private set

}
