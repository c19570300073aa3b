package app.http

import app.httpclient.EngineConfig
import xk.h0_2
import xk.z_2

class KountConfig : EngineConfig() {
    var clientConfig: z_2? = null
        private set

    var requestBuilder: h0_2.a_2? = null
        private set

    // Default setup applied to the client builder.
    var configureBlock: (z_2.a_2.() -> Unit) = {
        i(false)
        j(false)
        R(true)
    }
        private set

    /**
     * Defaults to 10. The setter is private, so only this class changes it.
     */
    var maxRetries: Int = 10
        private set

}
